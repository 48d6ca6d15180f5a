/*
 * Supplier that reports, on each call, how many selection entries (kind 0) or pivot selection
 * entries (any other kind) a sheet view holds at that moment, boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSizeSupplier implements Supplier {
    public final byte kind;
    public final CTSheetViewImpl sheetView;

    public SheetViewSizeSupplier(CTSheetViewImpl sheetView, byte kind) {
        this.kind = kind;
        this.sheetView = sheetView;
    }

    @Override
    public final Object get() {
        CTSheetViewImpl view = this.sheetView;
        return switch (this.kind) {
            case 0 -> view.sizeOfSelectionArray();
            default -> view.sizeOfPivotSelectionArray();
        };
    }
}
