package unnamed;

/** Throws the exceptions whose messages the callers build. */
public final class Errors {

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
