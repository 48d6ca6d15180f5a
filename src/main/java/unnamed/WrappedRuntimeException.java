package unnamed;

/**
 * Unchecked exception that carries a message or wraps a checked cause.
 */
public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
