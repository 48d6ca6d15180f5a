/*
 * Supplies, on each get, a live count from an area chart: kind 0 gives the number of series, any
 * other kind the number of axis ids, boxed as Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;

public final class AreaChartCountSupplier implements Supplier {
    public final byte kind;
    public final CTAreaChartImpl chart;

    public AreaChartCountSupplier(CTAreaChartImpl chart, byte kind) {
        this.kind = kind;
        this.chart = chart;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return chart.sizeOfSerArray();
            default:
                return chart.sizeOfAxIdArray();
        }
    }
}
