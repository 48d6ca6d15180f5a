/*
 * Starts a coroutine body directly on the caller's thread and turns its outcome into what the
 * caller returns: the suspension marker, an unboxed completion state, or a rethrown failure. The
 * body is either wrapped or invoked directly. Any throw is captured as a value, so success and
 * failure both go through the receiver's single completion attempt before anything is returned.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class CoroutineRunner2 {

    /**
     * Runs the lambda on the calling thread. A throw becomes a CompletedExceptionally result instead of escaping. A
     * suspended result is returned as is.
     */
    public static final Object runUndispatched(ScopeCoroutine receiver, ScopeCoroutine completion, Function2 lambda) {
        try {
            Object result;
            try {
                // A lambda that is not a BaseContinuationImpl goes through
                // wrapWithContinuationImpl. Otherwise it is arity-checked as a two-argument
                // function and invoked with completion first and receiver second.
                if (!(lambda instanceof BaseContinuationImpl)) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(lambda, completion, receiver);
                } else {
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(lambda, 2);
                    Object invokeResult = lambda.invoke(completion, receiver);
                    result = invokeResult;
                }
            } catch (Throwable t) {
                // The failure is kept as an ordinary result so it reaches makeCompletingOnce like
                // any other value instead of escaping here.
                CompletedExceptionally wrapper = new CompletedExceptionally(t, false);
                result = wrapper;
            }

            Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != coroutineSuspended) {
                // Only a result that did not suspend is offered to the receiver. The value
                // makeCompletingOnce returns decides whether the caller sees suspension, a value
                // or the stored cause.
                Object resumed = receiver.makeCompletingOnce$kotlinx_coroutines_core(result);
                // COMPLETING_WAITING_CHILDREN means still suspended. A CompletedExceptionally rethrows its
                // stored throwable, and any other value is unboxed.
                if (resumed != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (!(resumed instanceof CompletedExceptionally)) {
                        result = JobSupportKt.unboxState(resumed);
                    } else {
                        CompletedExceptionally wrapper2 = (CompletedExceptionally) resumed;
                        throw wrapper2.cause;
                    }
                } else {
                    result = coroutineSuspended;
                }
            }
            return result;
        } catch (Throwable t) {
            // rethrowUnchecked lets any throwable, including the checked cause thrown above, leave
            // a method with no throws clause.
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
