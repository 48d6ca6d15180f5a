/*
 * Helpers for kotlinx coroutine jobs: checking a context for cancellation and attaching a
 * completion callback to a job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public abstract class CoroutineUtils {

    public static EmptyJobHandle createHandle() {
        return new EmptyJobHandle(null);
    }

    public static final void throwIfCancelled(CoroutineContext context) {
        final Job job = context.get(Job.Key);
        // A context without a Job never throws. Otherwise any job that is no longer active,
        // whether cancelled or finished, raises its cancellation exception.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final DisposableHandle attachCompletion(Job job,
                                                          boolean onCancelling,
                                                          CompletionCallback completion) {
        // JobSupport jobs take the callback directly, after it has been told its job. Other Job
        // implementations get it wrapped in an adapter for its invoke(Throwable) method, inside a
        // cancel or completion wrapper that matches onCancelling.
        if (job instanceof JobSupport) {
            completion.job = (JobSupport) job;
            return ((JobSupport)job).invokeOnCompletion(onCancelling, true, completion);
        }
        FunctionReferenceAdapter handler = new FunctionReferenceAdapter(1, completion,
                CompletionCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 2);
        return job.invokeOnCompletion(onCancelling,
                true, onCancelling ? new InvokeOnCancelWrapper(handler) : new InvokeOnCompletionWrapper(handler));
    }
}
