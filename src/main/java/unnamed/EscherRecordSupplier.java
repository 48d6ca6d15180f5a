/*
 * Supplier that reads one header value from an EscherRecord each time get is called. The byte kind
 * set at construction chooses the field. Because the record is read on every call, later changes
 * to it show up.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherRecord;

public final class EscherRecordSupplier implements Supplier {
    public final EscherRecord record;
    public final byte kind;

    public EscherRecordSupplier(EscherRecord escherRecord, byte b) {
        this.kind = b;
        this.record = escherRecord;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        EscherRecord escherRecord = this.record;
        // Kinds 0 to 3 return a boxed Short, while every other kind returns the record size as an
        // Integer, so callers must expect either type.
        switch (b) {
            case 0:
                return Short.valueOf(escherRecord.getRecordId());
            case 1:
                return Short.valueOf(escherRecord.getVersion());
            case 2:
                return Short.valueOf(escherRecord.getInstance());
            case 3:
                return Short.valueOf(escherRecord.getOptions());
            default:
                return Integer.valueOf(escherRecord.getRecordSize());
        }
    }
}
