package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A surface processor's handle: work is run on its executor until it is released; work it
 * refuses runs its fallback instead.
 */
public final class ProcessorHandle {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Executor executor;

    public ProcessorHandle(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task, Runnable onRejected) {
        if (released.get()) {
            onRejected.run();
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
