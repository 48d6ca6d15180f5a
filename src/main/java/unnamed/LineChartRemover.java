/*
 * Consumer that removes one entry by index from a 3D line chart. Type 0 removes an axis id and any
 * other type removes a series. The argument must be an Integer: null fails unboxing and other
 * types fail the cast.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;

public final class LineChartRemover implements Consumer {
    public final CTLine3DChartImpl chart;
    public final byte removeType;

    @Override
    public final void accept(Object index) {
        switch (this.removeType) {
            case 0: {
                this.chart.removeAxId((int)index);
                break;
            }
            default: {
                this.chart.removeSer((int)index);
            }
        }
    }

    public LineChartRemover(CTLine3DChartImpl target, byte type) {
        this.removeType = type;
        this.chart = target;
    }
}
