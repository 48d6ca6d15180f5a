package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a connection's named work on its executor, the thread taking the work's name while it runs.
 * Work handed to an executor that was shut down is dropped.
 */
public final class WorkQueue {

    /** Bit 2 of defaults marks delayNanos as not given, so the work runs at once. */
    public static void executeDefault(ScheduledExecutorService executor, String name, long delayNanos, Runnable task, int defaults) {
        if ((defaults & 2) != 0) {
            delayNanos = 0L;
        }
        if (executor.isShutdown()) {
            return;
        }
        executor.schedule(() -> {
            Thread thread = Thread.currentThread();
            String oldName = thread.getName();
            thread.setName(name);
            try {
                task.run();
            } finally {
                thread.setName(oldName);
            }
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
