package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A task waiting for its deadline in the timeout heap that AlertBuilder keeps: its deadline in
 * nanoseconds and its slot in the heap, -1 while it is not queued.
 */
public class TimeoutTask {
    /** Guards the heap and each task's state; the watchdog thread waits on condition. */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** The heap of queued tasks: the 1-based array in target, the last index in code. */
    public static final AlertBuilder queue = new AlertBuilder((Object) new TimeoutTask[8], 0);
    /** Stands for an idle watchdog; null while no watchdog thread runs. */
    public static TimeoutTask SENTINEL;
    public static final long IDLE_TIMEOUT_MS = 60000L;
    public static final long THRESHOLD_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MS);

    public long deadline;
    public int heapIndex = -1;
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;
    /** 0 idle, 1 queued, 2 timed out. */
    public int state;

    /** What the task does once its deadline passed. */
    public void onTimeout() {
    }

    /** The absolute deadline (System.nanoTime based) set with hasDeadline. */
    public long remainingNanos() {
        return deadlineNanoTime;
    }

    /** Takes the task off the heap; true when its deadline had already passed. */
    public final boolean exit() {
        lock.lock();
        try {
            int was = state;
            state = 0;
            if (was == 1) {
                queue.removeNode(this);
                return false;
            }
            return was == 2;
        } finally {
            lock.unlock();
        }
    }
}
