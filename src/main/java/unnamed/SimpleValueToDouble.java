/*
 * Converts an XMLBeans SimpleValue to its double value; an object of any other type fails with
 * ClassCastException.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

import org.apache.xmlbeans.SimpleValue;

public final class SimpleValueToDouble implements ToDoubleFunction
{
    @Override
    public final double applyAsDouble(final Object o) {
        return ((SimpleValue)o).getDoubleValue();
    }
}
