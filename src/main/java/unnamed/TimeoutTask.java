package unnamed;

/**
 * A task waiting for its deadline in the timeout heap that AlertBuilder keeps: its deadline in
 * nanoseconds and its slot in the heap, -1 while it is not queued.
 */
public class TimeoutTask {
    public long deadline;
    public int heapIndex = -1;

    /** What the task does once its deadline passed. */
    public void onTimeout() {
    }
}
