/*
 * Reports the current count of one kind of child element held by a CTOMathImpl, as a Supplier
 * whose get() reads the count again on every call instead of caching it. The object and a selector
 * byte are fixed at construction. get() maps the selector to one of thirty sizeOf...Array methods
 * and boxes the int that method returns. Nothing is stored between calls, so the result follows
 * elements added to or removed from the math object after the supplier was built.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class ArraySizeSupplier implements Supplier {
    /**
     * Selects which element list is counted. Values 0 to 28 each pick one list, and every other
     * value falls through to the default branch.
     */
    public final byte kind;
    /**
     * The object whose counts are read; get() calls it directly, so a null here fails with
     * NullPointerException on the first get().
     */
    public final CTOMathImpl mathObject;

    public ArraySizeSupplier(CTOMathImpl cTOMathImpl, byte b) {
        this.kind = b;
        this.mathObject = cTOMathImpl;
    }

    /**
     * Returns a boxed Integer. The raw Supplier type makes the declared return type Object, so
     * callers must cast.
     */
    @Override // java.util.function.Supplier
    public final Object get() {
        int sizeOfFldSimpleArray;
        byte b = this.kind;
        CTOMathImpl cTOMathImpl = this.mathObject;
        // Each case names one list. For example, kind 10 reads sizeOfRadArray and kind 27 reads
        // sizeOfOMathArray. The local is named after case 0 but holds whichever count was picked.
        switch (b) {
            case 0:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfFldSimpleArray();
                break;
            case 1:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfPhantArray();
                break;
            case 2:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfMArray();
                break;
            case 3:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfMoveToArray();
                break;
            case 4:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfCommentRangeEndArray();
                break;
            case 5:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfCustomXmlInsRangeEndArray();
                break;
            case 6:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfOMathParaArray();
                break;
            case 7:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfBoxArray();
                break;
            case 8:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfInsArray();
                break;
            case 9:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfProofErrArray();
                break;
            case 10:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfRadArray();
                break;
            case 11:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfBookmarkStartArray();
                break;
            case 12:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfBookmarkEndArray();
                break;
            case 13:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfMoveFromRangeEndArray();
                break;
            case 14:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfMoveFromRangeStartArray();
                break;
            case 15:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfNaryArray();
                break;
            case 16:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfSdtArray();
                break;
            case 17:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfCommentRangeStartArray();
                break;
            case 18:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfBarArray();
                break;
            case 19:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfLimLowArray();
                break;
            case 20:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfFArray();
                break;
            case 21:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfHyperlinkArray();
                break;
            case 22:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfSSubSupArray();
                break;
            case 23:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfRArray();
                break;
            case 24:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfSmartTagArray();
                break;
            case 25:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfCustomXmlMoveFromRangeStartArray();
                break;
            case 26:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfPermStartArray();
                break;
            case 27:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfOMathArray();
                break;
            case 28:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfSPreArray();
                break;
            // Negative bytes and 29 to 127 all land here, so an unexpected selector returns the
            // move-to-range-start count instead of failing.
            default:
                sizeOfFldSimpleArray = cTOMathImpl.sizeOfMoveToRangeStartArray();
                break;
        }
        return Integer.valueOf(sizeOfFldSimpleArray);
    }
}
