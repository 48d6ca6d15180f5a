package unnamed;

import java.util.List;

/**
 * The requests of one submit to the camera, its listeners and the camera's sequence number (-1 when refused).
 */
public final class CaptureSequence {
    public final List entries;
    public final List listeners;
    public final boolean empty;
    public int resultCode = -1;

    public CaptureSequence(List entries, List listeners) {
        this.entries = entries;
        this.listeners = listeners;
        this.empty = entries.isEmpty();
    }
}
