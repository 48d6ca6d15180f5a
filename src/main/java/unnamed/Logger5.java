package unnamed;

/** Failed precondition reports: each throws the matching unchecked exception with the message. */
public final class Logger5 {
    private Logger5() {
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

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void y(String message) {
        throw new IllegalArgumentException(message);
    }
}
