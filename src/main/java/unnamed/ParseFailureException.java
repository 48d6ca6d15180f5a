package unnamed;

import java.io.IOException;

/** Thrown when input fails to parse for a reason other than a wrong message type. */
public class ParseFailureException extends IOException {
    public ParseFailureException(String message) {
        super(message);
    }
}
