/*
 * Holds backends in a concurrent map; registering a name again replaces its backend.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The transport backends by name. */
public final class TransportBackends {
    private final ConcurrentHashMap<String, EventEncoder> backends = new ConcurrentHashMap<>();

    public void register(String name, EventEncoder backend) {
        backends.put(name, backend);
    }

    public EventEncoder get(String name) {
        // A null name returns null without reaching the map, because the map rejects null keys.
        return name == null ? null : backends.get(name);
    }
}
