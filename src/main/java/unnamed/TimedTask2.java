/*
 * A delayed task that, when run, resumes the waiting coroutine continuation with Unit directly on
 * the current thread, passing the stored dispatcher. The delay goes to the TimedTask base.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TimedTask2 extends TimedTask {
    public final CoroutineDispatcher task;
    public final CancellableContinuation executor;

    public TimedTask2(CoroutineDispatcher taskItem, long j, CancellableContinuation continuation3) {
        super(j);
        this.task = taskItem;
        this.executor = continuation3;
    }

    @Override
    public final void run() {
        this.executor.resumeUndispatched(this.task, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        // Appends the continuation's text to the base description.
        return super.toString() + this.executor;
    }
}
