/*
 * Wraps one AxisRecord and a kind code so that get() returns one chosen field of it. Kind 0 gives
 * the axis type, kinds 1 to 3 give reserved fields one to three, and every other kind falls to
 * reserved field four. The field is read on each call, so later changes to the record show up.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.AxisRecord;

public final class AxisFieldSupplier implements Supplier {
    public final byte kind;
    public final AxisRecord record;

    public AxisFieldSupplier(AxisRecord record, byte kind) {
        super();
        this.kind = kind;
        this.record = record;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                return this.record.getAxisType();
            }
            case 1: {
                return this.record.getReserved1();
            }
            case 2: {
                return this.record.getReserved2();
            }
            case 3: {
                return this.record.getReserved3();
            }
            default: {
                return this.record.getReserved4();
            }
        }
    }
}
