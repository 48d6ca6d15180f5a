package unnamed;

import java.util.concurrent.Future;

/** Stand-in for the camera library's preview stream state observer (not served): the stream state it last set and its pending start. */
public final class StreamObserver {
    public volatile StreamState state = StreamState.IDLE;
    public Future future;

    public void setState(StreamState state) {
        this.state = state;
    }
}
