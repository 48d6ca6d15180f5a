package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs a job's completion handler with the completion cause. */
public final class InvokeOnCompletionWrapper implements Function1<Throwable, Unit> {
    public final Function1 handler;

    public InvokeOnCompletionWrapper(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(Throwable cause) {
        handler.invoke(cause);
        return Unit.INSTANCE;
    }
}
