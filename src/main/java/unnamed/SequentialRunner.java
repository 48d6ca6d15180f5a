package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another on an executor, each once the previous one has finished. */
public final class SequentialRunner implements Executor {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SequentialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (lock) {
            queue.add(new DispatchTask3(this, task, (byte) 20));
            if (active == null) {
                runNext();
            }
        }
    }

    /** Starts the next queued task; call with lock held. */
    public void runNext() {
        active = queue.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
