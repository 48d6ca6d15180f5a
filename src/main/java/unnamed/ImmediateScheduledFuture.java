/*
 * FailedFuture that also acts as a ScheduledFuture with no wait: getDelay always returns 0 in any
 * unit, and compareTo always returns -1, whatever its argument.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends FailedFuture implements ScheduledFuture<Object> {
    @Override // java.lang.Comparable
    public final int compareTo(Delayed obj) {
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    public ImmediateScheduledFuture(Object obj, byte b) {
        super(obj, b);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }
}
