/*
 * Gives the current count of one repeating child element in structured-document run content,
 * chosen by kind, as a boxed Integer. Kind 0 counts permission starts, 1 bidirectional overrides
 * and 2 move-to range starts, and any other kind counts bookmark ends. The count is taken on each
 * get().
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class SdtContentRunCounter implements Supplier {
    public final CTSdtContentRunImpl content;
    public final byte kind;

    public SdtContentRunCounter(CTSdtContentRunImpl content, byte kind) {
        super();
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                return Integer.valueOf(this.content.sizeOfPermStartArray());
            }
            case 1: {
                return Integer.valueOf(this.content.sizeOfBdoArray());
            }
            case 2: {
                return Integer.valueOf(this.content.sizeOfMoveToRangeStartArray());
            }
            default: {
                return Integer.valueOf(this.content.sizeOfBookmarkEndArray());
            }
        }
    }
}
