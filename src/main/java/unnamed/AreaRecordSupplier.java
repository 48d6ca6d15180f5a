/*
 * Wraps a chart area record and reads one of its properties lazily through get, with the property
 * chosen by a byte code fixed at construction and the result boxed on each call.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.AreaRecord;

public final class AreaRecordSupplier implements Supplier {

    public final byte kind;
    public final AreaRecord areaRecord;

    public AreaRecordSupplier(AreaRecord areaRecord, byte kind) {
        this.kind = kind;
        this.areaRecord = areaRecord;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        AreaRecord areaRecord = this.areaRecord;
        // Codes 0, 1 and 2 pick the format flags, the stacked flag and the percentage flag. Every
        // other code, negatives included, falls through to the shadow flag.
        switch (b) {
            case 0:
                return Integer.valueOf(areaRecord.getFormatFlags());
            case 1:
                return Boolean.valueOf(areaRecord.isStacked());
            case 2:
                return Boolean.valueOf(areaRecord.isDisplayAsPercentage());
            default:
                return Boolean.valueOf(areaRecord.isShadow());
        }
    }
}
