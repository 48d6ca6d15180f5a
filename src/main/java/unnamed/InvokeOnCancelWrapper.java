/*
 * Guards a cancel handler with a flag so only the first report reaches it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

/** Runs a job's cancel handler once, however often the cancellation is reported. */
public final class InvokeOnCancelWrapper implements Function1<Throwable, Unit> {
    public final Function1 handler;
    public final AtomicBoolean invoked = new AtomicBoolean();

    public InvokeOnCancelWrapper(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // compareAndSet lets exactly one caller flip the flag, even when cancellation is reported
        // from several threads at once; later calls just return Unit.
        if (invoked.compareAndSet(false, true)) {
            handler.invoke(cause);
        }
        return Unit.INSTANCE;
    }
}
