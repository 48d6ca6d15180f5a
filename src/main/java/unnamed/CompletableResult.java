/*
 * A Deferred that callers finish by hand: it starts active with no parent job and is settled by
 * complete or completeExceptionally, after which await resumes with that outcome and getCompleted
 * can read it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.selects.SelectClause1;

public final class CompletableResult extends JobSupport implements CompletableDeferred {
    public CompletableResult() {
        super(true);
        initParentJob(null);
    }

    @Override
    public final SelectClause1 getOnAwait() {
        return getOnAwaitInternal();
    }

    /**
     * Wraps the throwable in CompletedExceptionally, with the false flag marking it not yet
     * handled; like complete, returns false once the job is already completing.
     */
    public final boolean completeExceptionally(Throwable th) {
        return makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(th, false));
    }

    @Override
    public final Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override
    public final boolean complete(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }

    @Override
    public final Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }
}
