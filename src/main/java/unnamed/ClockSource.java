package unnamed;

import android.os.SystemClock;

public abstract class ClockSource {
    public static final RealtimeClock clock;

    static {
        // Falls back to the millisecond clock when elapsedRealtimeNanos is unavailable
        RealtimeClock clockSource;
        // The return values are ignored; each call only tests whether that clock can be used,
        // once, at class load.
        try {
            //noinspection ResultOfMethodCallIgnored
            SystemClock.elapsedRealtimeNanos();
            clockSource = new RealtimeClock((byte) 0);
        } catch (Throwable e) {
            //noinspection ResultOfMethodCallIgnored
            SystemClock.elapsedRealtime();
            // Any Throwable from the nanosecond call selects kind 1.
            clockSource = new RealtimeClock((byte) 1);
        }
        clock = clockSource;
    }
}
