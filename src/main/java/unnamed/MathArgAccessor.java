/*
 * Adapts element accessors of an Office Math argument (CTOMathArgImpl) to a
 * java.util.function.Function taking an Integer index. The kind byte, fixed at construction,
 * selects which child element list is touched and whether the call reads the element at that index
 * or inserts a new element there and returns it. One instance therefore always performs the same
 * call, with only the index varying.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class MathArgAccessor implements Function {
    public final byte kind;
    public final CTOMathArgImpl target;

    public MathArgAccessor(CTOMathArgImpl arg, byte b) {
        this.kind = b;
        this.target = arg;
    }

    /**
     * The index must be a non-null Integer; a null unboxes to a NullPointerException and any other
     * type fails the cast.
     */
    @Override
    public final Object apply(Object index) {
        switch (kind) {
            case 0:
                // Kinds 0 and 27 only read: no insert kind exists here for sSup or
                // commentRangeStart.
                return target.getSSupArray(((Integer) index));
            case 1:
                return target.getCustomXmlMoveFromRangeEndArray(((Integer) index));
            case 2:
                // Example: kind 2 with index 0 creates a new customXmlMoveFromRangeEnd element at
                // position 0 of that list and returns it.
                return target.insertNewCustomXmlMoveFromRangeEnd(((Integer) index));
            case 3:
                return target.getDArray(((Integer) index));
            case 4:
                return target.insertNewD(((Integer) index));
            case 5:
                return target.getFArray(((Integer) index));
            case 6:
                return target.getOMathParaArray(((Integer) index));
            case 7:
                return target.insertNewOMathPara(((Integer) index));
            case 8:
                return target.getBookmarkStartArray(((Integer) index));
            case 9:
                return target.insertNewBookmarkStart(((Integer) index));
            case 10:
                return target.getFuncArray(((Integer) index));
            case 11:
                return target.insertNewFunc(((Integer) index));
            case 12:
                return target.getMoveFromRangeStartArray(((Integer) index));
            case 13:
                return target.insertNewMoveFromRangeStart(((Integer) index));
            case 14:
                // The insert for the f list sits at kind 14, not next to its read at kind 5.
                return target.insertNewF(((Integer) index));
            case 15:
                return target.getRadArray(((Integer) index));
            case 16:
                return target.insertNewRad(((Integer) index));
            case 17:
                return target.getMoveFromRangeEndArray(((Integer) index));
            case 18:
                return target.insertNewMoveFromRangeEnd(((Integer) index));
            case 19:
                return target.getNaryArray(((Integer) index));
            case 20:
                return target.insertNewNary(((Integer) index));
            case 21:
                return target.getDelArray(((Integer) index));
            case 22:
                return target.insertNewDel(((Integer) index));
            case 23:
                return target.getBookmarkEndArray(((Integer) index));
            case 24:
                return target.insertNewBookmarkEnd(((Integer) index));
            case 25:
                return target.getMoveToRangeStartArray(((Integer) index));
            case 26:
                return target.insertNewMoveToRangeStart(((Integer) index));
            case 27:
                return target.getCommentRangeStartArray(((Integer) index));
            case 28:
                return target.getAccArray(((Integer) index));
            // Every value other than 0 to 28, including negative bytes, lands here and inserts an
            // acc element.
            default:
                return target.insertNewAcc(((Integer) index));
        }
    }
}
