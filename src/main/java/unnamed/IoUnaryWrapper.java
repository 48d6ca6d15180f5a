package unnamed;

import java.util.function.UnaryOperator;

import org.apache.commons.io.function.IOUnaryOperator;

/**
 * Wraps an {@link org.apache.commons.io.function.IOUnaryOperator} as a {@link UnaryOperator}.
 */
public final class IoUnaryWrapper implements UnaryOperator {

    public final IOUnaryOperator ioUnaryOperator;

    /**
     * Constructs an instance for the given operator.
     *
     * @param ioUnaryOperator the operator.
     */
    public IoUnaryWrapper(final IOUnaryOperator ioUnaryOperator) {
        this.ioUnaryOperator = ioUnaryOperator;
    }

    /**
     * Calls the underlying operator.
     *
     * @param t the operator argument.
     * @return the new result.
     */
    @Override
    public final Object apply(final Object t) {
        return ioUnaryOperator.asUnaryOperator().apply(t);
    }

}
