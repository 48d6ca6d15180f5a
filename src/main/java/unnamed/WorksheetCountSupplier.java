/*
 * Supplier that returns a boxed count from a worksheet, with kind choosing which: 0 counts the
 * cols array, and any other value counts the conditional formatting array.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

/**
 * Worksheet collection-count supplier for Apache POI.
 */
public final class WorksheetCountSupplier implements Supplier {

    public final byte kind;
    public final CTWorksheetImpl worksheet;

    public WorksheetCountSupplier(CTWorksheetImpl worksheet, byte b) {
        this.kind = b;
        this.worksheet = worksheet;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        Object count;
        byte b = this.kind;
        CTWorksheetImpl worksheetImpl = this.worksheet;
        // The count is read on every get call rather than at construction, so it reflects later
        // changes to the worksheet.
        switch (b) {
            case 0:
                count = Integer.valueOf(worksheetImpl.sizeOfColsArray());
                break;
            default:
                count = Integer.valueOf(worksheetImpl.sizeOfConditionalFormattingArray());
                break;
        }
        return count;
    }
}
