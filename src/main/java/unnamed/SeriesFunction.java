package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;

/**
 * Maps an Integer index on a doughnut chart's series: kind 0 returns the existing series at it,
 * and any other kind inserts a new series there and returns that.
 */
public final class SeriesFunction implements Function {
    public final byte kind;
    public final CTDoughnutChartImpl series;

    public SeriesFunction(CTDoughnutChartImpl cTDoughnutChartImpl, byte b) {
        this.kind = b;
        this.series = cTDoughnutChartImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an Integer; unboxing a null one throws
                // NullPointerException.
                return this.series.getSerArray(((Integer) obj).intValue());
            default:
                return this.series.insertNewSer(((Integer) obj).intValue());
        }
    }
}
