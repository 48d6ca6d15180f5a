package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineUtils {

    public static EmptyJobHandle createHandle() {
        return new EmptyJobHandle(null);
    }

    public static final void throwIfCancelled(CoroutineContext context) {
        final CancellableJob job = (CancellableJob) context.get(JobKey.KEY);
        if (job != null && !job.isCancelling()) {
            final JobSupport monitor = (JobSupport) job;
            throw monitor.getCancellationException();
        }
    }

    public static final DisposableHandle attachCompletion(CancellableJob job,
                                                          boolean onCancelling,
                                                          CompletionCallback completion) {
        if (job instanceof JobSupport) {
            return ((JobSupport)job).invokeOnCompletion(onCancelling, completion);
        }
        final boolean invokeImmediately = completion.handlesCancelling();
        FunctionReferenceAdapter handler = new FunctionReferenceAdapter(1, completion,
                CompletionCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 2);
        final JobSupport monitor = (JobSupport) job;
        return monitor.invokeOnCompletion(onCancelling,
                invokeImmediately ? new InvokeOnCancelWrapper(handler) : new InvokeOnCompletionWrapper(handler));
    }
}
