package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class CoroutineRunner extends ExecutorHost {
    public final Continuation continuation;

    public CoroutineRunner(CoroutineContext contextToExclude, Function2 function) {
        super(contextToExclude, false);
        this.continuation = ((CoroutineBase) function).create(this, this);
    }

    /**
     * Starts the continuation with Unit. If that throws, the failure is first reported through
     * resumeWith as a Failure and then rethrown to the caller.
     */
    @Override
    public final void runSuspend() {
        Continuation c = this.continuation;
        try {
            ContinuationResumer.resume(ContinuationWrapper.wrap(c), Unit.INSTANCE);
        } catch (Throwable t) {
            resumeWith(new Failure(t));
            throw t;
        }
    }
}
