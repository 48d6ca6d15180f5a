package unnamed;

import java.io.IOException;

/** Told of a connection's streams: their entries and events, a reset and a failure. */
public interface ConnectionListener {
    void reset();

    void onStreamEvent(int id, StreamEntry entry, StreamPayload payload);

    void onStreamEntry(StreamEntry entry);

    void onFailure(IOException exception);
}
