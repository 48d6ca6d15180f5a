package unnamed;

import java.io.IOException;

/** The errors handed to callbacks of calls that did not finish. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static IOException create() {
        return new IOException("Canceled");
    }
}
