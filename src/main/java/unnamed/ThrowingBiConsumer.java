package unnamed;

import java.io.IOException;

/**
 * Encoder of one registered type: writes a value to the output context. The fallback encoders throw
 * for any value they are handed.
 */
public interface ThrowingBiConsumer {
    void accept(Object value, Object context) throws IOException;
}
