package unnamed;

/** Throws the exceptions whose messages the callers build. */
public final class Errors {

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
