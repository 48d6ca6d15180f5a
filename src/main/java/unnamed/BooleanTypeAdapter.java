/*
 * Converts Boolean values to and from JSON, reading JSON null, true/false literals and quoted
 * strings, and writing null or a literal.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // A quoted value goes through Boolean.parseBoolean, so "TRUE" reads as true while "yes" or
        // "1" read as false instead of failing.
        if (token == JsonToken.STRING) {
            return Boolean.parseBoolean(reader.nextString());
        }
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            writer.nullValue();
        } else {
            writer.value(bool.booleanValue());
        }
    }
}
