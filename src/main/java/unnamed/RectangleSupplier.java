/*
 * Supplies one value from an EscherSpgrRecord, chosen by kind. Kind 0 takes the generic property
 * "base" through its supplier; kinds 1 to 3 take the rect X1, Y1 and X2 values.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSpgrRecord;

public final class RectangleSupplier implements Supplier<Object> {
    public final byte kind;
    public final EscherSpgrRecord record;

    public RectangleSupplier(EscherSpgrRecord escherSpgrRecord, byte kind) {
        this.kind = kind;
        this.record = escherSpgrRecord;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        EscherSpgrRecord record = this.record;
        switch (kind) {
            case 0: {
                return record.getGenericProperties().get("base").get();
            }
            case 1: {
                return record.getRectX1();
            }
            case 2: {
                return record.getRectY1();
            }
            case 3: {
                return record.getRectX2();
            }
        }
        // Every other kind, including negative bytes, falls through to the rect Y2 value.
        return record.getRectY2();
    }
}
