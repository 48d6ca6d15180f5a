/*
 * Task run through Producer.produce that cancels or forgets an HTTP/2 stream on a ConnectionState,
 * chosen by mode. Mode 0 and every mode above 1 ask the connection's writer to reset the stream
 * with ErrorCode.CANCEL and then drop its id from pendingStreams; the second constructor always
 * picks mode 2. Mode 1 only drops the id. Every path returns Unit.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;

public final class ResetStreamTask implements Producer {
    public final byte mode;
    public final ConnectionState connection;
    public final int streamId;

    public ResetStreamTask(ConnectionState connection, int streamId, Object pad, byte mode) {
        this.mode = mode;
        this.connection = connection;
        this.streamId = streamId;
    }

    public ResetStreamTask(ConnectionState connection, int streamId, List requestHeaders, boolean outFinished) {
        this.mode = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            case 0: {
                ConnectionState conn = this.connection;
                int sid = this.streamId;
                // getClass throws NullPointerException before any work if the connection has no
                // observer.
                conn.observer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    conn.writer.resetStream(sid, ErrorCode.CANCEL);

                    synchronized (conn) {
                        conn.pendingStreams.remove(sid);
                    }
                } catch (IOException e) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ConnectionState conn = this.connection;
                int sid = this.streamId;
                conn.observer.getClass();

                // No write happens in this mode, so only the removal takes place and no
                // IOException can arise.
                synchronized (conn) {
                    conn.pendingStreams.remove(sid);
                }
                return Unit.INSTANCE;
            }
            default: {
                ConnectionState conn = this.connection;
                int sid = this.streamId;
                conn.observer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    conn.writer.resetStream(sid, ErrorCode.CANCEL);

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
