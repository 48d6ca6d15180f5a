/*
 * Converts AtomicInteger values to and from JSON numbers through Gson streams. read builds a new
 * AtomicInteger from nextInt and rethrows a NumberFormatException as JsonSyntaxException; write
 * emits the current value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        try {
            return new AtomicInteger(in.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicInteger) value).get());
    }
}
