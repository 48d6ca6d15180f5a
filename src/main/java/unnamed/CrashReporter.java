package unnamed;

import android.util.Log;

/** Reports failures: bad arguments throw, and caught errors that the caller goes past are logged. */
public final class CrashReporter {

    public static void reportIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Logs an error that the caller has caught and goes on past. */
    public static void report(Throwable error) {
        Log.e("CrashReporter", "caught error", error);
    }
}
