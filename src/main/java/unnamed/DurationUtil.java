package unnamed;

import java.util.concurrent.TimeUnit;

/** Timeouts given in seconds, turned into the milliseconds that clients keep; also the timing a camera start logs. */
public class DurationUtil {

    public static final int DEFAULT_VALUE = 0;

    public static int toMillis(long seconds) {
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        if (seconds < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout out of range: " + seconds + " s");
        }
        return (int) millis;
    }

    public static String format(Object duration) {
        return String.valueOf(duration);
    }
}
