/*
 * Gson adapter that reads JSON numbers as Long and writes any Number as a long, with JSON null and
 * Java null mapped to each other.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class LongTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader would stay on it.
            in.nextNull();
            return null;
        }
        try {
            long longValue = in.nextLong();
            return Long.valueOf(longValue);
        }
        catch (NumberFormatException e) {
            // Values that are not exact longs, such as 1.5, surface as a JSON syntax error instead
            // of a NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number)value;
        if (number == null) {
            out.nullValue();
            return;
        }
        // longValue truncates, so a Double 2.9 is written as 2.
        out.value(number.longValue());
    }
}
