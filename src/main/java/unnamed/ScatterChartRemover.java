package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;

/*
 * Removes the element at the given index from a scatter chart;
 * kind 0 removes a series, any other kind an axis id.
 */
public final class ScatterChartRemover implements Consumer {
    public final byte kind;
    public final CTScatterChartImpl target;

    public ScatterChartRemover(CTScatterChartImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 -> target.removeSer(((Integer) obj).intValue());
            default -> target.removeAxId(((Integer) obj).intValue());
        }
    }
}
