package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The events waiting to be sent, with the transport context of each. */
public final class PendingEventStore {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void persist(TransportContext context, Payload payload) {
        events.add(new Object[]{context, payload});
    }
}
