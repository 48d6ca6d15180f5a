package unnamed;

import java.util.HashMap;
import java.util.Map;

/** One event to send through a transport backend: its bytes and metadata. */
public final class Payload {
    public final String transportName;
    public final byte[] bytes;
    public final Map<String, String> metadata = new HashMap<>();

    public Payload(String transportName, byte[] bytes) {
        this.transportName = transportName;
        this.bytes = bytes;
    }
}
