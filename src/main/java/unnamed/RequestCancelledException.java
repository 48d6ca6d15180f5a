package unnamed;

/**
 * A camera surface request that was cancelled before a surface was handed over.
 */
public final class RequestCancelledException extends RuntimeException {
    public RequestCancelledException(String message) {
        super(message);
    }
}
