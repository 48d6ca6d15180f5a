/*
 * Stands in for a JSON type adapter whose type refers back to itself. read, write and asFlow
 * forward to delegate once it is assigned. Before that, each reports through Logger5.fail; if that
 * returns, read and asFlow yield null and write writes nothing.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CyclicDependencyAdapter extends FlowSourceBase {
    /**
     * Starts null and must be set before any read, write or asFlow call. Nothing in this class
     * assigns it.
     */
    public JsonTypeAdapter delegate = null;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (this.delegate != null) {
            return this.delegate.read(reader);
        }
        Logger5.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object o) throws IOException {
        if (this.delegate != null) {
            this.delegate.write(writer, o);
        } else {
            Logger5.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final JsonTypeAdapter asFlow() {
        if (this.delegate != null) {
            return this.delegate;
        }
        Logger5.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        return null;
    }
}
