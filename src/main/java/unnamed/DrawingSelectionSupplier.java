/*
 * Reads one value out of a drawing selection record: the kind byte chooses a key in the record's
 * generic properties map, and the supplier stored under that key is called.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DrawingSelectionRecord;

public final class DrawingSelectionSupplier implements Supplier {

    public final byte kind;

    public final DrawingSelectionRecord record;

    public DrawingSelectionSupplier(DrawingSelectionRecord selectionRecord, byte kind) {
        this.kind = kind;
        record = selectionRecord;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 3 pick fixed keys, and any other kind falls through to shapeIds after the
        // switch.
        switch (kind) {
            case 0:
              return record.getGenericProperties().get("rh").get();

            case 1:
              return record.getGenericProperties().get("cpsp").get();

            case 2:
              return record.getGenericProperties().get("dgslk").get();

            case 3:
              return record.getGenericProperties().get("spidFocus").get();
        }
        return record.getGenericProperties().get("shapeIds").get();
    }
}
