package unnamed;

import android.util.Log;

/** Logs the errors that end a job quietly, and throws for the ones that must not pass. */
public abstract class Logger3 {

    public static void reportError(String message, Throwable error) {
        Log.e("Logger3", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Logger3", message, error);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void e(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void rangeError(String message, Object range) {
        throw new IllegalArgumentException(message + range);
    }

    public static void report(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
