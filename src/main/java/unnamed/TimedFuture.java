package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;

/**
 * Pairs a Future with the SystemClock.elapsedRealtime value at construction, a clock that keeps
 * counting during deep sleep and ignores wall-clock changes.
 */
public final class TimedFuture {
    public final Future future;
    public final long startTimeMillis;

    public TimedFuture(final Future future) {
        this.future = future;
        startTimeMillis = SystemClock.elapsedRealtime();
    }
}
