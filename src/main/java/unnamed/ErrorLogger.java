package unnamed;

import android.util.Log;

/**
 * Logs the camera code's failures under their tags.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** An iterator was asked for an element past its end. */
    public static void reportMissingElement() {
        throw new MissingElementException("no more elements");
    }
}
