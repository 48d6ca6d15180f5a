package unnamed;

import java.util.ArrayList;

/** The app events queued under one access key, in the order they were logged. */
public final class EventBatch {
    public final ArrayList<PendingEvent> events = new ArrayList<>();

    public synchronized void addEvent(PendingEvent event) {
        events.add(event);
    }

    public synchronized int size() {
        return events.size();
    }
}
