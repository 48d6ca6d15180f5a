package unnamed;

/** Reads an outcome that is either a value or a Failure. */
public final class NullSafeUtil {
    private NullSafeUtil() {
    }

    /** The throwable of a Failure; null for any other outcome, null included. */
    public static Throwable exceptionOrNull(Object outcome) {
        return outcome instanceof Failure ? ((Failure) outcome).throwable : null;
    }
}
