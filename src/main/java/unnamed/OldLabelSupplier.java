/*
 * Reads one property of an old-format label record each time get is called, chosen by kind. Kind 1
 * gives the string length, kind 0 evaluates the supplier stored under "base" in the record's
 * generic properties, and any other kind gives the label's value.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldLabelRecord;

public final class OldLabelSupplier implements Supplier
{
    public final byte kind;
    public final OldLabelRecord record;

    public OldLabelSupplier(final OldLabelRecord record, final byte kind) {
        this.kind = kind;
        this.record = record;
    }

    @Override
    public final Object get() {
        final byte kind = this.kind;
        final OldLabelRecord record = this.record;
        switch (kind) {
            default: {
                return record.getValue();
            }
            case 0: {
                return record.getGenericProperties().get("base").get();
            }
            case 1: {
                return record.getStringLength();
            }
        }
    }
}
