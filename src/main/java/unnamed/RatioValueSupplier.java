/*
 * Supplier that reads one half of an SCL record's ratio: selector 0 gives the numerator and any
 * other selector gives the denominator. The record is read on each get call, so later changes to
 * the record show up in the result.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.SCLRecord;

public final class RatioValueSupplier implements Supplier {
    public final byte selector;
    public final SCLRecord record;

    public RatioValueSupplier(SCLRecord record, byte selector) {
        this.selector = selector;
        this.record = record;
    }

    public final Object get() {
        byte selector = this.selector;
        SCLRecord record = this.record;
        short value;
        switch(selector) {
        case 0:
            value = record.getNumerator();
            break;
        default:
            value = record.getDenominator();
        }

        // The short is autoboxed to Short, not widened to Integer.
        return value;
    }
}
