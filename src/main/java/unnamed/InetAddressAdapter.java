package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Writes an {@link InetAddress} as its literal host address and reads it back via
 * {@code InetAddress.getByName}; null is written and read as JSON null.
 */
public class InetAddressAdapter extends JsonTypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        InetAddress address = (InetAddress) value;
        out.value(address == null ? null : address.getHostAddress());
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return InetAddress.getByName(in.nextString());
    }
}
