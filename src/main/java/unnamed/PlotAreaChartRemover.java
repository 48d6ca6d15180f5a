/*
 * Consumer that removes the element at a given index from one of twenty child lists of a chart
 * plot area. The selector fixes which list is used, and the accepted Integer is the index.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;

public final class PlotAreaChartRemover implements Consumer {
    public final byte selector;
    public final CTPlotAreaImpl plotArea;

    public PlotAreaChartRemover(CTPlotAreaImpl plotArea, byte selector) {
        this.selector = selector;
        this.plotArea = plotArea;
    }

    public final void accept(Object i) {
        byte selector = this.selector;
        CTPlotAreaImpl plotArea = this.plotArea;
        // Unboxing throws NullPointerException on a null argument. An index outside the chosen
        // list is rejected by the XMLBeans remove call.
        int index = (Integer) i;
        // Selectors 0 to 18 map to specific chart or axis lists. Removing shifts later elements
        // down, so removing index 0 twice drops the first two original entries.
        switch (selector) {
            case 0:
                plotArea.removeStockChart(index);
                return;
            case 1:
                plotArea.removeBar3DChart(index);
                return;
            case 2:
                plotArea.removeValAx(index);
                return;
            case 3:
                plotArea.removeCatAx(index);
                return;
            case 4:
                plotArea.removeSurfaceChart(index);
                return;
            case 5:
                plotArea.removeRadarChart(index);
                return;
            case 6:
                plotArea.removeBubbleChart(index);
                return;
            case 7:
                plotArea.removeLineChart(index);
                return;
            case 8:
                plotArea.removePie3DChart(index);
                return;
            case 9:
                plotArea.removeDateAx(index);
                return;
            case 10:
                plotArea.removeLine3DChart(index);
                return;
            case 11:
                plotArea.removeSurface3DChart(index);
                return;
            case 12:
                plotArea.removeScatterChart(index);
                return;
            case 13:
                plotArea.removeOfPieChart(index);
                return;
            case 14:
                plotArea.removeBarChart(index);
                return;
            case 15:
                plotArea.removePieChart(index);
                return;
            case 16:
                plotArea.removeArea3DChart(index);
                return;
            case 17:
                plotArea.removeDoughnutChart(index);
                return;
            case 18:
                plotArea.removeAreaChart(index);
                return;
            // Any selector other than 0 to 18 removes from the series axis list.
            default:
                plotArea.removeSerAx(index);
        }
    }
}
