/*
 * Only log and report return, after a warning under the tag Logger4; checkValid, logError and
 * error always throw. checkValid and logError join their parts with no separator, and a null part
 * prints as "null".
 */
package unnamed;

import android.util.Log;

/** Logs a notice, or throws for a value that is not allowed. */
public abstract class Logger4 {

    public static void log(String message) {
        Log.w("Logger4", message);
    }

    public static void report(String message) {
        Log.w("Logger4", message);
    }

    public static void checkValid(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void logError(String a, Object b, String c, Object d, String e) {
        throw new IllegalStateException(a + b + c + d + e);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
