/*
 * Function that maps an int index to a chart element of the wrapped plot area, where the kind byte
 * chooses among ten calls. Kinds 2, 4, 6 and 8 fetch the existing pie, 3D area, area chart or
 * series axis at the index, and the remaining kinds insert a new bar, doughnut, pie, 3D area, area
 * chart or series axis there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;

public final class PlotAreaChartFunction implements Function {
    public final byte kind;
    public final CTPlotAreaImpl plotArea;

    public PlotAreaChartFunction(CTPlotAreaImpl plotArea, byte kind) {
        this.kind = kind;
        this.plotArea = plotArea;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                // The argument is cast to int, so a non-Integer input throws ClassCastException
                // and a null input throws NullPointerException.
                return this.plotArea.insertNewBarChart((int) o);
            }
            case 1: {
                return this.plotArea.insertNewDoughnutChart((int) o);
            }
            case 2: {
                return this.plotArea.getPieChartArray((int) o);
            }
            case 3: {
                return this.plotArea.insertNewPieChart((int) o);
            }
            case 4: {
                return this.plotArea.getArea3DChartArray((int) o);
            }
            case 5: {
                return this.plotArea.insertNewArea3DChart((int) o);
            }
            case 6: {
                return this.plotArea.getAreaChartArray((int) o);
            }
            case 7: {
                return this.plotArea.insertNewAreaChart((int) o);
            }
            case 8: {
                return this.plotArea.getSerAxArray((int) o);
            }
        }
        // Kind 9 and any value outside 0 to 8 fall through to this call, which inserts a series
        // axis.
        return this.plotArea.insertNewSerAx((int) o);
    }
}
