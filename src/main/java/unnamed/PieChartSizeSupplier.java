/*
 * Reports a live count from a CTOfPieChartImpl as a Supplier: mode 0 gives the number of ser
 * elements, any other mode the number of serLines elements, read anew on every get() and boxed as
 * Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTOfPieChartImpl;

/**
 * 按 mode 返回 CTOfPieChartImpl 的 ser 或 serLines 数组长度。
 */
public final class PieChartSizeSupplier implements Supplier {
    public final CTOfPieChartImpl target;
    public final byte mode;

    public PieChartSizeSupplier(CTOfPieChartImpl target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
            {
                return target.sizeOfSerArray();
            }
            default:
            {
                return target.sizeOfSerLinesArray();
            }
        }    }
}
