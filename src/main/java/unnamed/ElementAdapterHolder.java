package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The adapter of a collection's elements: reads through the declared element adapter and writes
 * through it too.
 */
public final class ElementAdapterHolder {
    public final JsonTypeAdapter delegate;

    public ElementAdapterHolder(JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    public final void write(JsonWriter writer, Object value) throws IOException {
        delegate.write(writer, value);
    }
}
