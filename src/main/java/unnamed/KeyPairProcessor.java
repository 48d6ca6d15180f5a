package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Keeps the app events not yet sent, per app and token, until they can be sent. */
public final class KeyPairProcessor {
    public static final HashMap<SerializableKeyPair, List> persisted = new HashMap<>();

    private KeyPairProcessor() {
    }

    public static synchronized void process(SerializableKeyPair key, TaskPayload payload) {
        List events = persisted.get(key);
        if (events == null) {
            events = new ArrayList();
            persisted.put(key, events);
        }
        events.addAll(payload.events);
        payload.events.clear();
    }
}
