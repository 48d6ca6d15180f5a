package unnamed;

import java.io.IOException;
import java.util.List;

public final class ResetStreamTask implements Producer {
    public final byte mode;
    public final StreamConnection connection;
    public final int streamId;

    public ResetStreamTask(StreamConnection connection, int streamId, Object pad, byte mode) {
        this.mode = mode;
        this.connection = connection;
        this.streamId = streamId;
    }

    public ResetStreamTask(StreamConnection connection, int streamId, List requestHeaders, boolean outFinished) {
        this.mode = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            case 0: {
                StreamConnection conn = this.connection;
                int sid = this.streamId;
                conn.observer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    conn.writer.resetStream(sid, StreamErrorCode.CANCEL);

                    synchronized (conn) {
                        conn.pendingStreams.remove(sid);
                    }
                } catch (IOException e) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StreamConnection conn = this.connection;
                int sid = this.streamId;
                conn.observer.getClass();

                synchronized (conn) {
                    conn.pendingStreams.remove(sid);
                }
                return Unit.INSTANCE;
            }
            default: {
                StreamConnection conn = this.connection;
                int sid = this.streamId;
                conn.observer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    conn.writer.resetStream(sid, StreamErrorCode.CANCEL);

                    synchronized (conn) {
                        conn.pendingStreams.remove(sid);
                    }
                } catch (IOException e) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
