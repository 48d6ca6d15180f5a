package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public ResultHolder flow;
    public Object result;
    public int stateBits;

    public SuspendContinuation4(CoroutineFrame continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendSupport.run(null, null, this);
    }
}
