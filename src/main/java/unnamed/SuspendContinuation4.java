package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Resumes a suspended FlowKt.reduce call. invokeSuspend stores the resumed result, sets the sign
 * bit of stateBits, and calls reduce again with this continuation.
 */
public final class SuspendContinuation4 extends ContinuationImpl {
    public ResultHolder flow;
    public Object result;
    public int stateBits;

    public SuspendContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.reduce(null, null, this);
    }
}
