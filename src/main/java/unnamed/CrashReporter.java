package unnamed;

/** Throws the errors of bad arguments. */
public final class CrashReporter {

    public static void reportIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
