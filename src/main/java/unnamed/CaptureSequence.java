package unnamed;

import java.util.List;

/**
 * The requests of one submit to the camera, its listeners and the camera's sequence number (-1 when refused).
 */
public final class CaptureSequence {
    public final List entries;
    public final List listeners;
    public final boolean empty;
    public final boolean repeating;
    public final List captureRequests;
    public int resultCode = -1;

    public CaptureSequence(List entries, List listeners, boolean repeating, List captureRequests) {
        this.entries = entries;
        this.listeners = listeners;
        this.empty = entries.isEmpty();
        this.repeating = repeating;
        this.captureRequests = captureRequests;
    }
}
