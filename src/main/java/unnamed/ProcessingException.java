package unnamed;

/** Thrown when a list of items cannot be processed. */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
