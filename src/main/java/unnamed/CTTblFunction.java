/*
 * Adapts one CTTblImpl table into a Function on Integer positions, with the operation fixed at
 * construction by the type code. Codes 0 to 28 each map to either a get...Array(index) read of an
 * existing child element or an insertNew...(index) call that creates a new element at that
 * position and changes the table. Any other code falls through to insertNewPermEnd. The argument
 * is unboxed first, so a null argument throws NullPointerException and a non-Integer argument
 * throws ClassCastException before any table call.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class CTTblFunction implements Function {
    public final byte type;
    public final CTTblImpl table;

    public CTTblFunction(CTTblImpl cTTblImpl, byte b) {
        this.type = b;
        this.table = cTTblImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        byte b = this.type;
        CTTblImpl cTTblImpl = this.table;
        int intValue = ((Integer) obj).intValue();
        // The getter codes return the element already at the index, while the insertNew codes add
        // to the table's children on every call, so applying the same insert instance twice
        // inserts two elements.
        switch (b) {
            case 0:
                return cTTblImpl.getMoveToArray(intValue);
            case 1:
                return cTTblImpl.getCustomXmlInsRangeStartArray(intValue);
            case 2:
                return cTTblImpl.insertNewCustomXmlInsRangeStart(intValue);
            case 3:
                return cTTblImpl.getCustomXmlMoveToRangeStartArray(intValue);
            case 4:
                return cTTblImpl.insertNewCustomXmlMoveToRangeStart(intValue);
            case 5:
                return cTTblImpl.getDelArray(intValue);
            case 6:
                return cTTblImpl.getBookmarkEndArray(intValue);
            case 7:
                return cTTblImpl.insertNewBookmarkEnd(intValue);
            case 8:
                return cTTblImpl.getCustomXmlArray(intValue);
            case 9:
                return cTTblImpl.insertNewCustomXml(intValue);
            case 10:
                return cTTblImpl.getProofErrArray(intValue);
            case 11:
                return cTTblImpl.insertNewProofErr(intValue);
            case 12:
                return cTTblImpl.getCommentRangeEndArray(intValue);
            case 13:
                return cTTblImpl.insertNewCommentRangeEnd(intValue);
            case 14:
                return cTTblImpl.insertNewDel(intValue);
            case 15:
                return cTTblImpl.getMoveToRangeStartArray(intValue);
            case 16:
                return cTTblImpl.insertNewMoveToRangeStart(intValue);
            case 17:
                return cTTblImpl.getCustomXmlInsRangeEndArray(intValue);
            case 18:
                return cTTblImpl.insertNewCustomXmlInsRangeEnd(intValue);
            case 19:
                return cTTblImpl.getCustomXmlMoveToRangeEndArray(intValue);
            case 20:
                return cTTblImpl.insertNewCustomXmlMoveToRangeEnd(intValue);
            case 21:
                return cTTblImpl.getMoveFromRangeStartArray(intValue);
            case 22:
                return cTTblImpl.insertNewMoveFromRangeStart(intValue);
            case 23:
                return cTTblImpl.getCommentRangeStartArray(intValue);
            case 24:
                return cTTblImpl.insertNewCommentRangeStart(intValue);
            case 25:
                return cTTblImpl.insertNewMoveTo(intValue);
            case 26:
                return cTTblImpl.getCustomXmlMoveFromRangeStartArray(intValue);
            case 27:
                return cTTblImpl.insertNewCustomXmlMoveFromRangeStart(intValue);
            case 28:
                return cTTblImpl.getPermEndArray(intValue);
            // The default covers code 29 and every unlisted value, including negative ones, so an
            // unexpected code performs an insertion instead of failing.
            default:
                return cTTblImpl.insertNewPermEnd(intValue);
        }
    }
}
