/*
 * Converts between JSON and java.sql.Timestamp through a Date adapter: reading wraps the Date it
 * yields in a Timestamp of the same milliseconds, and writing passes the value straight on.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes a Timestamp through the adapter of Date.
 */
public final class TimestampAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter dateAdapter;

    public TimestampAdapter(JsonTypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Date date = (Date) dateAdapter.read(reader);
        // A null Date, such as from a JSON null, stays null instead of failing on getTime.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Timestamp extends Date, so the Date adapter can take it unchanged.
        dateAdapter.write(writer, value);
    }
}
