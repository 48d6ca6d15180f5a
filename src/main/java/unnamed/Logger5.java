package unnamed;

import android.util.Log;

/** Failed precondition reports: each throws the matching unchecked exception with the message; warn only logs. */
public final class Logger5 {
    private Logger5() {
    }

    public static void verify() {
        throw new java.util.ConcurrentModificationException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws: BatchDiffTask's failure callback shows the message when no snapshot is found. */
    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Only logs: callers go on after it. */
    public static void warn(String message) {
        Log.w("Logger5", message);
    }

    public static void report(Throwable cause) {
        throw new AssertionError(cause);
    }

    public static void reportNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void y(String message) {
        throw new IllegalArgumentException(message);
    }
}
