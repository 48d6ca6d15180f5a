/*
 * Base for adapters that read and write untyped values on Gson streams. nullSafe returns the
 * adapter itself if it is already a LocalDateTimeAdapter, so repeated calls do not stack wrappers.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter out, Object value) throws IOException;

    public final LocalDateTimeAdapter nullSafe() {
        return !(this instanceof LocalDateTimeAdapter) ? new LocalDateTimeAdapter(this) : (LocalDateTimeAdapter) this;
    }
}
