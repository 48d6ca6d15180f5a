/*
 * Supplier over a POI last-cell-of-row dummy record that returns, as an Integer, the row number
 * for kind 0 and the last column number for any other kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.eventusermodel.dummyrecord.LastCellOfRowDummyRecord;

public final class RowIndexSupplier implements Supplier {
    public final byte kind;
    public final LastCellOfRowDummyRecord record;

    public RowIndexSupplier(LastCellOfRowDummyRecord lastCellOfRowDummyRecord, byte kind) {
        this.kind = kind;
        this.record = lastCellOfRowDummyRecord;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        LastCellOfRowDummyRecord lastCellOfRowDummyRecord = this.record;
        switch (kind) {
            case 0:
                return Integer.valueOf(lastCellOfRowDummyRecord.getRow());
            default:
                // POI gives -1 here when the row had no cells.
                return Integer.valueOf(lastCellOfRowDummyRecord.getLastColumnNumber());
        }
    }
}
