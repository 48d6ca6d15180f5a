/*
 * Resumes a stored continuation once its job finishes, reading the job's final state rather than
 * the cause argument: an exceptional state resumes it with a failure carrying that state's cause,
 * and any other state resumes it with the unboxed result value.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

public final class ContinuationResumer2 extends CompletionCallback {
    public final Continuation continuation;

    public ContinuationResumer2(Continuation continuation2) {
        this.continuation = continuation2;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        // The job's own state is read here, so the cause parameter is not used.
        Object state = this.getJob().getState$kotlinx_coroutines_core();
        if (state instanceof CompletedExceptionally) {
            this.continuation.resumeWith(ResultKt.createFailure(((CompletedExceptionally)state).cause));
        } else {
            this.continuation.resumeWith(JobSupportKt.unboxState(state));
        }

    }
}
