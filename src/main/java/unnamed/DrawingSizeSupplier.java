/*
 * Supplies, as an Integer, how many inline elements (kind 0) or anchor elements (any other kind)
 * the drawing holds. The count is read again on each get call, so it follows later changes to the
 * drawing.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDrawingImpl;

public final class DrawingSizeSupplier implements Supplier {
    public final byte kind;
    public final CTDrawingImpl drawing;

    @Override // java.util.function.Supplier
    public final Object get() {
        byte b = this.kind;
        CTDrawingImpl cTDrawingImpl = this.drawing;
        switch (b) {
            case 0:
                return Integer.valueOf(cTDrawingImpl.sizeOfInlineArray());
            default:
                return Integer.valueOf(cTDrawingImpl.sizeOfAnchorArray());
        }
    }

    /**
     * The byte picks the count; only 0 reads inline elements.
     */
    public DrawingSizeSupplier(CTDrawingImpl cTDrawingImpl, byte b) {
        this.kind = b;
        this.drawing = cTDrawingImpl;
    }
}
