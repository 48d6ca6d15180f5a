package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Small steps for stopping worker threads.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void setFlag(AtomicBoolean flag, boolean value) {
        flag.set(value);
    }

    /** Interrupts the thread and waits for it to end; a null thread is skipped. */
    public static void stopThread(Thread thread) {
        if (thread == null) {
            return;
        }
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
