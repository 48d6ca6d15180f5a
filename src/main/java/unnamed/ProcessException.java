package unnamed;

/** Thrown when a camera surface is asked for use after it was closed. */
public final class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
