package unnamed;

import java.io.IOException;

/** Thrown when a block of a cached body cannot be encrypted. */
public final class EncryptException extends IOException {
    public EncryptException(String message) {
        super(message);
    }
}
