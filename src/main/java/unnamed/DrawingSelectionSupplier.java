package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DrawingSelectionRecord;

/**
 * Defers a call to one of DrawingSelectionRecord's static accessors, chosen by kind.
 */
public final class DrawingSelectionSupplier implements Supplier {

    public final byte kind;

    public final DrawingSelectionRecord record;

    public DrawingSelectionSupplier(DrawingSelectionRecord selectionRecord, byte kind) {
        this.kind = kind;
        record = selectionRecord;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 3 map to fixed accessors; any other kind, negatives included, falls through
        // to c.
        switch (kind) {
            case 0:
              return org.apache.poi.hssf.record.DrawingSelectionRecord.a(record);

            case 1:
              return org.apache.poi.hssf.record.DrawingSelectionRecord.b(record);

            case 2:
              return org.apache.poi.hssf.record.DrawingSelectionRecord.e(record);

            case 3:
              return org.apache.poi.hssf.record.DrawingSelectionRecord.d(record);
        }
        return org.apache.poi.hssf.record.DrawingSelectionRecord.c(record);
    }
}
