/*
 * Supplies, on each get call, a count read from one bar chart series, boxed as an Integer; the
 * type byte given at construction chooses which count.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;

public final class BarSeriesCountSupplier implements Supplier {
    public final byte type;
    public final CTBarSerImpl series;

    public BarSeriesCountSupplier(CTBarSerImpl series, byte type) {
        this.type = type;
        this.series = series;
    }

    @Override
    public final Object get() {
        // Type 0 returns the number of data point entries; every other value returns the number of
        // trendlines.
        switch (type) {
            case 0:
                return Integer.valueOf(series.sizeOfDPtArray());
            default:
                return Integer.valueOf(series.sizeOfTrendlineArray());
        }
    }
}
