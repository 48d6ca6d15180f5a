/*
 * Wraps row access on external sheet data as a Function, where the byte chosen at construction
 * picks between reading a row and inserting one.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

public final class RowArrayFunction implements Function {
    public final byte type;
    public final CTExternalSheetDataImpl impl;

    public RowArrayFunction(CTExternalSheetDataImpl cTExternalSheetDataImpl, byte b) {
        this.type = b;
        this.impl = cTExternalSheetDataImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Type 0 returns the existing row at the Integer index; any other type inserts a new row
        // there. Any argument that is not an Integer fails the cast.
        switch (this.type) {
            case 0:
                return this.impl.getRowArray(((Integer) obj).intValue());
            default:
                return this.impl.insertNewRow(((Integer) obj).intValue());
        }
    }
}
