package unnamed;

/**
 * The daemon thread that TimeoutWatchdog starts: it takes each task whose deadline passed off the
 * heap and runs its onTimeout, and ends once the heap stayed empty for the idle timeout.
 */
public final class WatchdogThread extends Thread {
    public final byte kind;

    public WatchdogThread(String name, byte kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public void run() {
        while (true) {
            TimeoutTask timedOut;
            TimeoutTask.lock.lock();
            try {
                timedOut = TimeoutWatchdog.awaitTimeoutNode();
                if (timedOut == TimeoutTask.SENTINEL) {
                    TimeoutTask.SENTINEL = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                continue;
            } finally {
                TimeoutTask.lock.unlock();
            }
            if (timedOut != null) {
                timedOut.onTimeout();
            }
        }
    }
}
