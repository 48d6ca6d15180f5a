/*
 * Reports a count from a bubble chart element on demand, boxed as an Integer. Kind 0 gives the
 * number of axis id entries and any other kind gives the number of series entries.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;

public final class AxisCountSupplier implements Supplier {
    /**
     * Picks which count get returns; it is set once in the constructor.
     */
    public final byte kind;
    public final CTBubbleChartImpl factory;

    public AxisCountSupplier(CTBubbleChartImpl cTBubbleChartImpl, byte kind) {
        this.kind = kind;
        this.factory = cTBubbleChartImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.factory.sizeOfAxIdArray());
            default:
                return Integer.valueOf(this.factory.sizeOfSerArray());
        }
    }
}
