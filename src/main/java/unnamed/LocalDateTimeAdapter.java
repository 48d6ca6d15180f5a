package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Null-safe wrapper of another adapter: a JSON null reads as null and a null value writes as
 * JSON null; everything else goes to the wrapped adapter.
 */
public final class LocalDateTimeAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter delegate;

    public LocalDateTimeAdapter(JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.write(writer, value);
        }
    }
}
