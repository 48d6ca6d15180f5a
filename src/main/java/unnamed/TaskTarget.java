package unnamed;

/**
 * A frame source that wraps a reader and counts the frames taken from it and not yet closed;
 * lock guards the count.
 */
public final class TaskTarget implements BaseTarget {
    public final Object lock = new Object();
    public Object reader;
    public int acquiredCount;
}
