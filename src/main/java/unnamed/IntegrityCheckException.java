package unnamed;

/**
 * Thrown when a downloaded update package does not match its expected checksum.
 */
public class IntegrityCheckException extends Exception {
    public IntegrityCheckException(String message) {
        super(message);
    }
}
