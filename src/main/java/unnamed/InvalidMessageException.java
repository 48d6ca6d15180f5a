package unnamed;

import java.io.IOException;

/** Thrown when encoded message bytes can't be read as the message they should hold. */
public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
