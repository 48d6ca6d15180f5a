package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

/**
 * Continuation that forwards a suspend call to a Function3 delegate. On resume it stores the
 * resumed value, sets the sign bit of result, and invokes the delegate again with two null
 * arguments and itself.
 */
public final class SuspendContinuation3 extends ContinuationImpl {
    public Object resumeValue;
    public int result;
    public final Function3 delegate;

    public SuspendContinuation3(final Function3 function, final ContinuationImpl continuation) {
        super(continuation);
        delegate = function;
    }

    @Override
    public final Object invokeSuspend(final Object res) {
        resumeValue = res;
        // Only the sign bit is set; the other bits of result are kept.
        result |= Integer.MIN_VALUE;
        // Returns the delegate's value, or its suspension marker if it suspended again.
        return delegate.invoke(null, null, this);
    }
}
