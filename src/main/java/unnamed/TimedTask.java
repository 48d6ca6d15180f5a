package unnamed;

/** A task due at a time on the nanosecond clock; tasks sort by that time. */
public abstract class TimedTask implements Runnable, Comparable<TimedTask> {
    public long nanoTime;

    public TimedTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(TimedTask other) {
        return Long.compare(nanoTime - other.nanoTime, 0L);
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + ']';
    }
}
