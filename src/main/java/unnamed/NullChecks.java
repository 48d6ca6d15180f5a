package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

/**
 * Null checks that fail with the exception their callers expect.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Fails when a required field of the JSON object just read was missing. */
    public static void requireField(Object value, String name, JsonReader reader) {
        if (value == null) {
            throw new JsonSyntaxException("Missing " + name + " at path " + reader.getPath());
        }
    }
}
