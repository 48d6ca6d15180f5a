/*
 * A count and start and end times, each volatile for cross-thread visibility.
 */
package unnamed;

public final class VolatileCounters {
    public volatile int count;
    public volatile long startTime;
    public volatile long endTime;
}
