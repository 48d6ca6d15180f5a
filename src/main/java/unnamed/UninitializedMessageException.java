package unnamed;

/** Thrown when a builder is asked to build a message whose required fields are not all set. */
public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
