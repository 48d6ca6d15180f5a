package unnamed;

/**
 * An OAuth request that could not be signed.
 */
public final class SigningException extends Exception {
    public SigningException(Throwable cause) {
        super(cause);
    }
}
