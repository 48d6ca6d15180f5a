package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobSupport;

/**
 * A handler run when a job completes, or when it starts cancelling if isOnCancelling says so; the
 * cause is null on normal completion.
 */
public abstract class CompletionCallback implements Function1 {
    public JobSupport job;

    public final JobSupport getJob() {
        return job;
    }

    public abstract boolean isOnCancelling();

    public abstract void invoke(Throwable cause);

    @Override
    public final Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}
