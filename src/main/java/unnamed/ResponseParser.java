package unnamed;

import android.os.Bundle;

import java.io.IOException;

/**
 * Reads the answer of an instance-id request from its bundle.
 */
public interface ResponseParser {
    Object parse(Bundle bundle) throws IOException;
}
