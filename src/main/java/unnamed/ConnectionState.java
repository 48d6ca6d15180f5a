package unnamed;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.internal.http2.ErrorCode;

/**
 * The state an HTTP/2 connection shares with its streams: its name, the executor its frames are
 * written from, its frame writer and the counters of the pings sent when a stream times out.
 */
public final class ConnectionState {
    public final String name;
    public final ScheduledExecutorService executor;
    public final FrameWriter writer;
    public long pingsSent;
    public long pingsAcked;
    public long pingDeadline;

    public ConnectionState(String name, ScheduledExecutorService executor, FrameWriter writer) {
        this.name = name;
        this.executor = executor;
        this.writer = writer;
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
                writer.rstStream(streamId, errorCode);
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
