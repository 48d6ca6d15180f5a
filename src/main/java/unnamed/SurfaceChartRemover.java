/*
 * Consumer that removes an entry by index from a fixed surface chart: kind 0 removes an axis id,
 * and any other kind removes a series.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurfaceChartImpl;

public final class SurfaceChartRemover implements Consumer {
    public final byte kind;   public final CTSurfaceChartImpl target;

    public SurfaceChartRemover(CTSurfaceChartImpl target , byte kind ){
        this.kind=kind;
        this.target=target;
    }
    @Override
    public final void accept(Object target) {
        switch (this.kind) {
            case 0:
                ((CTSurfaceChartImpl)this.target).removeAxId((int) (Integer)target);
                break;
            default:
                ((CTSurfaceChartImpl)this.target).removeSer((int) (Integer)target);
                break;
        }
    }
}
