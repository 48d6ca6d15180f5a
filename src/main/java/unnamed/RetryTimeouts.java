package unnamed;

/**
 * How long, in nanoseconds, opening a camera keeps retrying: the default limit, and the longer one
 * used where an error is expected to clear once another app lets the camera go.
 */
public final class RetryTimeouts {
    public static final long DEFAULT_LIMIT = 10_000_000_000L;
    public static final long EXTENDED_LIMIT = 30L * 60L * 1_000_000_000L;

    private RetryTimeouts() {
    }
}
