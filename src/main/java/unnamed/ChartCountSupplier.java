/*
 * Supplies a count from a 3D surface chart element, chosen by kind: any nonzero kind gives the
 * number of series, and zero gives the number of axis ids, boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class ChartCountSupplier implements Supplier
{
    public final byte kind;
    public final CTSurface3DChartImpl chart;
    
    public ChartCountSupplier(final CTSurface3DChartImpl chart, final byte kind) {
        this.kind = kind;
        this.chart = chart;
    }
    
    @Override
    public final Object get() {
        return (this.kind != 0) ? this.chart.sizeOfSerArray() : this.chart.sizeOfAxIdArray();
    }
}
