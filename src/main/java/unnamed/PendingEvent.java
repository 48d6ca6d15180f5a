package unnamed;

import android.os.Bundle;

/** An app event waiting in the queue to be sent. */
public final class PendingEvent {
    public final String name;
    public final Bundle parameters;
    public final long timestamp;

    public PendingEvent(String name, Bundle parameters, long timestamp) {
        this.name = name;
        this.parameters = parameters;
        this.timestamp = timestamp;
    }
}
