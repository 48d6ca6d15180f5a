/*
 * Runs a coroutine body supplied as a Function2. The body is turned into a continuation when the
 * runner is built, and it first runs from onStart through the context's dispatcher. A failure
 * during the start completes the coroutine with that failure and then rethrows it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineRunner extends AbstractCoroutine {
    public final Continuation continuation;

    public CoroutineRunner(CoroutineContext contextToExclude, Function2 function) {
        // The flags passed to the superclass are initParentJob true and active false. The
        // coroutine therefore starts in the new state, and onStart runs when it is started.
        super(contextToExclude, true, false);
        // The function must be a BaseContinuationImpl; the runner is both the receiver and the
        // completion of the created continuation.
        this.continuation = ((BaseContinuationImpl) function).create(this, this);
    }

    @Override
    public final void onStart() {
        Continuation c = this.continuation;
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(c), Unit.INSTANCE, null);
        } catch (Throwable t) {
            resumeWith(ResultKt.createFailure(t));
            throw t;
        }
    }
}
