/*
 * Supplies the current size of one child-element array of a CTHdrFtrImpl as a boxed Integer. The
 * kind, fixed at construction, selects which sizeOf method is called: kinds 0 through 28 each map
 * to their own array, and any other value, including negative bytes, falls back to the table
 * array. Each get calls the method again, so the count it returns reflects the element's current
 * contents rather than a value cached when the supplier was made.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class SizeSupplier implements Supplier {
    public final byte kind;
    public final CTHdrFtrImpl array;

    public SizeSupplier(CTHdrFtrImpl cTHdrFtrImpl, byte b) {
        this.kind = b;
        this.array = cTHdrFtrImpl;
    }

    @Override
    public final Object get() {
        // The switch maps kinds one to one onto array types, so one supplier instance is needed
        // for each array whose size is wanted. Changing a number here changes which count every
        // existing caller of that kind receives.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.array.sizeOfCustomXmlMoveToRangeEndArray());
            case 1:
                return Integer.valueOf(this.array.sizeOfBookmarkEndArray());
            case 2:
                return Integer.valueOf(this.array.sizeOfCommentRangeEndArray());
            case 3:
                return Integer.valueOf(this.array.sizeOfDelArray());
            case 4:
                return Integer.valueOf(this.array.sizeOfMoveToRangeStartArray());
            case 5:
                return Integer.valueOf(this.array.sizeOfOMathArray());
            case 6:
                return Integer.valueOf(this.array.sizeOfCustomXmlDelRangeEndArray());
            case 7:
                return Integer.valueOf(this.array.sizeOfMoveFromRangeStartArray());
            case 8:
                return Integer.valueOf(this.array.sizeOfBookmarkStartArray());
            case 9:
                return Integer.valueOf(this.array.sizeOfMoveFromArray());
            case 10:
                return Integer.valueOf(this.array.sizeOfCustomXmlMoveToRangeStartArray());
            case 11:
                return Integer.valueOf(this.array.sizeOfPArray());
            case 12:
                return Integer.valueOf(this.array.sizeOfMoveToRangeEndArray());
            case 13:
                return Integer.valueOf(this.array.sizeOfMoveToArray());
            case 14:
                return Integer.valueOf(this.array.sizeOfAltChunkArray());
            case 15:
                return Integer.valueOf(this.array.sizeOfPermEndArray());
            case 16:
                return Integer.valueOf(this.array.sizeOfCustomXmlDelRangeStartArray());
            case 17:
                return Integer.valueOf(this.array.sizeOfPermStartArray());
            case 18:
                return Integer.valueOf(this.array.sizeOfProofErrArray());
            case 19:
                return Integer.valueOf(this.array.sizeOfCustomXmlMoveFromRangeEndArray());
            case 20:
                return Integer.valueOf(this.array.sizeOfCustomXmlInsRangeStartArray());
            case 21:
                return Integer.valueOf(this.array.sizeOfMoveFromRangeEndArray());
            case 22:
                return Integer.valueOf(this.array.sizeOfCommentRangeStartArray());
            case 23:
                return Integer.valueOf(this.array.sizeOfInsArray());
            case 24:
                return Integer.valueOf(this.array.sizeOfCustomXmlMoveFromRangeStartArray());
            case 25:
                return Integer.valueOf(this.array.sizeOfCustomXmlInsRangeEndArray());
            case 26:
                return Integer.valueOf(this.array.sizeOfSdtArray());
            case 27:
                return Integer.valueOf(this.array.sizeOfCustomXmlArray());
            case 28:
                return Integer.valueOf(this.array.sizeOfOMathParaArray());
            default:
                // The default branch covers every kind outside 0 to 28, so a mistyped kind quietly
                // reads the table count instead of failing.
                return Integer.valueOf(this.array.sizeOfTblArray());
        }
    }
}
