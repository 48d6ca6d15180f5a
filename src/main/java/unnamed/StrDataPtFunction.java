/*
 * Adapts a chart string-data element to a Function of an Integer index. Mode 0 reads the point at
 * that index, and any other mode inserts a new point there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;

public final class StrDataPtFunction implements Function
{
    public final CTStrDataImpl source;
    public final byte mode;

    public StrDataPtFunction(final CTStrDataImpl source, final byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default:
                // The argument is unboxed, so null throws NullPointerException and a non-Integer
                // throws ClassCastException.
                return this.source.insertNewPt((int)o);
            case 0:
                return this.source.getPtArray((int)o);
        }
    }
}
