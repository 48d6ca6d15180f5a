/*
 * Reports how many child elements of one repeated kind a run track-change XML bean currently
 * holds, returned as a boxed Integer. The kind byte fixed at construction picks which count get()
 * reads. Each call queries impl again, so the value follows later edits to the bean.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class ArraySizeSupplier2 implements Supplier {
    /**
     * Selects the count get() returns: 0 through 19 each pick one array, and every other value,
     * negatives included, falls to the bookmark-end count.
     */
    public final byte kind;
    public final CTRunTrackChangeImpl impl;

    public ArraySizeSupplier2(CTRunTrackChangeImpl impl, byte kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return impl.sizeOfInsArray();
            case 1: return impl.sizeOfBdoArray();
            case 2: return impl.sizeOfFuncArray();
            case 3: return impl.sizeOfMoveFromArray();
            case 4: return impl.sizeOfRadArray();
            case 5: return impl.sizeOfFArray();
            case 6: return impl.sizeOfSSupArray();
            case 7: return impl.sizeOfR2Array();
            case 8: return impl.sizeOfCustomXmlMoveFromRangeEndArray();
            case 9: return impl.sizeOfOMathArray();
            case 10: return impl.sizeOfCustomXmlInsRangeEndArray();
            case 11: return impl.sizeOfSSubArray();
            case 12: return impl.sizeOfCommentRangeEndArray();
            case 13: return impl.sizeOfCommentRangeStartArray();
            case 14: return impl.sizeOfGroupChrArray();
            case 15: return impl.sizeOfBorderBoxArray();
            case 16: return impl.sizeOfCustomXmlInsRangeStartArray();
            case 17: return impl.sizeOfLimUppArray();
            case 18: return impl.sizeOfLimLowArray();
            case 19: return impl.sizeOfCustomXmlMoveToRangeStartArray();
            default: return impl.sizeOfBookmarkEndArray();
        }
    }
}
