/*
 * Adapts a scatter chart series to a Function. The kind byte selects which indexed getter or
 * insert method on the series is called, and the Integer argument is passed through as the index.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;

public final class ScatterSerFunction implements Function {
    public final byte kind;
    public final CTScatterSerImpl series;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kinds 0 to 4 each map to one method; every other kind inserts a new trendline.
        switch (this.kind) {
            case 0:
                // A non-Integer argument fails with ClassCastException, and a null one fails when
                // it is unboxed.
                return this.series.getErrBarsArray(((Integer) obj).intValue());
            case 1:
                return this.series.getDPtArray(((Integer) obj).intValue());
            case 2:
                return this.series.insertNewDPt(((Integer) obj).intValue());
            case 3:
                return this.series.insertNewErrBars(((Integer) obj).intValue());
            case 4:
                return this.series.getTrendlineArray(((Integer) obj).intValue());
            default:
                return this.series.insertNewTrendline(((Integer) obj).intValue());
        }
    }

    public ScatterSerFunction(CTScatterSerImpl impl, byte kind) {
        this.kind = kind;
        this.series = impl;
    }
}
