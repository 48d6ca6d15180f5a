/*
 * Combines an IO function and a plain function into one IO function whose order depends on kind.
 * Kind 0 runs the IO function first and feeds its result to the plain function; any other kind
 * runs the plain function first and feeds its result to the IO function. An IOException from the
 * IO function passes straight to the caller.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

public final class ComposedIOFunction implements IOFunction
{
    public final byte kind;
    public final IOFunction first;
    public final Function second;

    public ComposedIOFunction(final IOFunction first, final Function second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(final Object o) throws IOException {
        final byte kind = this.kind;
        final Function second = this.second;
        final IOFunction first = this.first;
        switch (kind) {
            default: {
                return first.apply(second.apply(o));
            }
            case 0: {
                return second.apply(first.apply(o));
            }
        }
    }
}
