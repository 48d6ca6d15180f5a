package unnamed;

/** A checked failure with a message for the user: an import row that cannot be read, or a refused authentication. */
public class AuthException extends Exception {

    public AuthException() {
    }

    public AuthException(String message) {
        super(message);
    }
}
