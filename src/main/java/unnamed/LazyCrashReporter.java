package unnamed;

import android.util.Log;

/**
 * Notes a failure the social SDK caught in its own code.
 */
public final class LazyCrashReporter {
    private LazyCrashReporter() {
    }

    public static void report(Throwable error) {
        Log.w("LazyCrashReporter", "social SDK failure", error);
    }
}
