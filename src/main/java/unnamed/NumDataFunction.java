/*
 * Maps an Integer index to a point of chart numeric data. Kind 0 returns the existing point at
 * that index, and any other kind inserts a new point there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;

public final class NumDataFunction implements Function {
    public final byte kind;
    public final CTNumDataImpl numData;

    public NumDataFunction(CTNumDataImpl ctNumDataImpl, byte b) {
        this.kind = b;
        this.numData = ctNumDataImpl;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        CTNumDataImpl ctNumDataImpl = this.numData;
        // Unboxing makes a null input throw NullPointerException before the switch runs.
        int intValue = ((Integer) obj).intValue();
        switch (b) {
            case 0:
                return ctNumDataImpl.getPtArray(intValue);
            default:
                return ctNumDataImpl.insertNewPt(intValue);
        }
    }
}
