package unnamed;

/**
 * A span of time in nanoseconds, used as the longest time camera opening may keep retrying.
 */
public final class TimeLimit {
    public final long value;

    public TimeLimit(long value) {
        this.value = value;
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }
}
