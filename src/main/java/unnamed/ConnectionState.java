package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;

/**
 * The state an HTTP/2 connection shares with its streams: its name, the executor its frames are
 * written from, its frame writer, the counters of the pings sent when a stream times out, the
 * observer of streams the peer pushes and the ids of pushed streams not yet answered.
 */
public final class ConnectionState {
    public final String name;
    public final ScheduledExecutorService executor;
    public final FrameWriter writer;
    public final PushObserver observer;
    public final Set<Integer> pendingStreams = new LinkedHashSet<>();
    public long pingsSent;
    public long pingsAcked;
    public long pingDeadline;

    public ConnectionState(String name, ScheduledExecutorService executor, FrameWriter writer, PushObserver observer) {
        this.name = name;
        this.executor = executor;
        this.writer = writer;
        this.observer = observer;
    }

    public void writePing(boolean ack, int payload1, int payload2) {
        try {
            writer.ping(ack, payload1, payload2);
        } catch (IOException e) {
            failConnection(e);
        }
    }

    public void writeSynResetLater(int streamId, ErrorCode errorCode) {
        WorkQueue.executeDefault(executor, name + "[" + streamId + "] writeSynReset", 0L, () -> {
            try {
                writer.resetStream(streamId, errorCode);
            } catch (IOException e) {
                failConnection(e);
            }
        }, 6);
    }

    /** A connection that can't write is closed: its output shuts and its pending frames are dropped. */
    public void failConnection(IOException cause) {
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }
}
