/*
 * Wraps a CTOMathImpl, an Office Math element, as a Function from an Integer index to a child
 * element. The kind byte picked at construction fixes both the child list and the operation. Most
 * kinds come in read and insert pairs, where the read returns the existing element at the index
 * and the insert creates a new element at that position and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class MathElementAccessor implements Function {
    public final byte kind;
    public final CTOMathImpl target;

    public MathElementAccessor(CTOMathImpl element, byte b) {
        this.kind = b;
        this.target = element;
    }

    /**
     * Casting and unboxing the index throws if it is null or not an Integer.
     */
    @Override
    public final Object apply(Object index) {
        switch (kind) {
            case 0:
                // Kinds 0 and 27 read only; the customXml and hyperlink lists get no insert kind
                // here.
                return target.getCustomXmlArray(((Integer) index));
            case 1:
                return target.getFldSimpleArray(((Integer) index));
            case 2:
                return target.insertNewFldSimple(((Integer) index));
            case 3:
                return target.getPhantArray(((Integer) index));
            case 4:
                return target.insertNewPhant(((Integer) index));
            case 5:
                // The matching insert for rad is kind 14, away from this read.
                return target.getRadArray(((Integer) index));
            case 6:
                return target.getMArray(((Integer) index));
            case 7:
                return target.insertNewM(((Integer) index));
            case 8:
                return target.getMoveToArray(((Integer) index));
            case 9:
                // Example: kind 9 with index 3 adds a moveTo element at position 3 of that list
                // and returns the new element.
                return target.insertNewMoveTo(((Integer) index));
            case 10:
                return target.getCommentRangeEndArray(((Integer) index));
            case 11:
                return target.insertNewCommentRangeEnd(((Integer) index));
            case 12:
                return target.getCustomXmlInsRangeEndArray(((Integer) index));
            case 13:
                return target.insertNewCustomXmlInsRangeEnd(((Integer) index));
            case 14:
                return target.insertNewRad(((Integer) index));
            case 15:
                return target.getOMathParaArray(((Integer) index));
            case 16:
                return target.insertNewOMathPara(((Integer) index));
            case 17:
                return target.getBoxArray(((Integer) index));
            case 18:
                return target.insertNewBox(((Integer) index));
            case 19:
                return target.getInsArray(((Integer) index));
            case 20:
                return target.insertNewIns(((Integer) index));
            case 21:
                return target.getProofErrArray(((Integer) index));
            case 22:
                return target.insertNewProofErr(((Integer) index));
            case 23:
                return target.getBookmarkStartArray(((Integer) index));
            case 24:
                return target.insertNewBookmarkStart(((Integer) index));
            case 25:
                return target.getBookmarkEndArray(((Integer) index));
            case 26:
                return target.insertNewBookmarkEnd(((Integer) index));
            case 27:
                return target.getHyperlinkArray(((Integer) index));
            case 28:
                return target.getMoveFromRangeEndArray(((Integer) index));
            // Any kind outside 0 to 28 reaches this insert, which pairs with the read at kind 28.
            default:
                return target.insertNewMoveFromRangeEnd(((Integer) index));
        }
    }
}
