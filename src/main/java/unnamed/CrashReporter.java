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

    /** Logs an error that the caller has caught and goes on past, with what was being done. */
    public static void report(String message, Throwable error) {
        Log.e("CrashReporter", message, error);
    }

    /** Fails with the message and its cause, as a view model that cannot be made does. */
    public static void logException(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Fails with the cause, as an observer method that cannot be reached does. */
    public static void logException(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /** Fails on a value that must not be null. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void logMessage(String message) {
        throw new RuntimeException(message);
    }
}
