/*
 * Lazily reports an element count of a rich-text string node. Kind 0 counts rPh entries and any
 * other kind counts r entries, boxed as Integer on each get call.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstSizeSupplier implements Supplier {

    public final byte kind;
    public final CTRstImpl rst;

    public RstSizeSupplier(CTRstImpl rst, byte kind) {
        this.kind = kind;
        this.rst = rst;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        CTRstImpl rst = this.rst;
        switch (b) {
            case 0:
                return Integer.valueOf(rst.sizeOfRPhArray());
            default:
                return Integer.valueOf(rst.sizeOfRArray());
        }
    }
}
