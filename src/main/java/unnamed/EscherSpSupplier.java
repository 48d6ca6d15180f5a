/*
 * Reads one value from a shape record on each get call, chosen by kind: a generic property, the
 * shape type, the shape id or the flags.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSpRecord;

// Supplier for accessing EscherSp properties
public final class EscherSpSupplier implements Supplier {
    public final byte kind;
    public final EscherSpRecord record;

    public EscherSpSupplier(EscherSpRecord escherSpRecord, byte kind) {
        this.kind = kind;
        this.record = escherSpRecord;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        EscherSpRecord record = this.record;
        switch (kind) {
            case 0:
                // Looks up the supplier stored under "base" and calls it; a map without that key
                // gives null and this line throws.
                return record.getGenericProperties().get("base").get();
            case 1:
                return record.getShapeType();
            case 2:
                return record.getShapeId();
            default:
                return record.getFlags();
        }
    }
}
