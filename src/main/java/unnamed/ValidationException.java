package unnamed;

/** Thrown when a job's description breaks the dispatcher's rules; the message lists each broken rule. */
public final class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
