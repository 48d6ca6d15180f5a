package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when a coroutine waiting on a worker's future is cancelled: the worker is stopped and the
 * future it was awaiting is cancelled without interrupting it.
 */
public final class CancellationHandler implements Function1<Throwable, Unit> {
    public final ListenableWorker worker;
    public final FutureAwaiter awaiter;
    public final byte kind;

    public CancellationHandler(ListenableWorker worker, FutureAwaiter awaiter, byte kind) {
        this.worker = worker;
        this.awaiter = awaiter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        worker.stop(WorkInfo.STOP_REASON_UNKNOWN);
        awaiter.future.cancel(false);
        return Unit.INSTANCE;
    }
}
