/*
 * Holds mutable timing and counting fields with no behavior; callers read and write them directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class TimingState {
    public long startTime;
    public long endTime;
    public AtomicInteger counter;
    public long budget;
    public long elapsed;
    public long lastUpdate;
    public boolean finished;
}
