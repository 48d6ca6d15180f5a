package unnamed;

import okhttp3.internal.http2.ErrorCode;

/**
 * One stream of an HTTP/2 connection: its id, the connection's shared state and the error code it
 * was closed with.
 */
public final class Connection {
    public final int id;
    public final ConnectionState state;
    public ErrorCode errorCode;

    public Connection(int id, ConnectionState state) {
        this.id = id;
        this.state = state;
    }

    /** Closes the stream with errorCode unless it already is, and has the connection reset it. */
    public void closeLater(ErrorCode errorCode) {
        synchronized (this) {
            if (this.errorCode != null) {
                return;
            }
            this.errorCode = errorCode;
            notifyAll();
        }
        state.writeSynResetLater(id, errorCode);
    }
}
