package unnamed;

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
    public final Object apply_2(final Object o) {
        final byte kind = this.kind;
        final Function second = this.second;
        final IOFunction first = this.first;
        switch (kind) {
            default: {
                return IOFunction.h(first, second, o);
            }
            case 0: {
                return IOFunction.i(first, second, o);
            }
        }
    }
}
