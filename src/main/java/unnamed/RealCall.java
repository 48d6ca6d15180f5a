package unnamed;

import java.net.Socket;

/**
 * The network kit's call: its client, the connection it holds and whether it was canceled.
 */
public final class RealCall {
    public final ClientSettings client;
    public RealConnection connection;
    public volatile boolean canceled;

    public RealCall(ClientSettings client) {
        this.client = client;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void acquireConnection(RealConnection connection) {
        this.connection = connection;
        connection.callCount++;
    }

    /** Lets go of the held connection; returns its socket when nothing else uses it and it takes no new calls. */
    public Socket releaseConnection() {
        RealConnection connection = this.connection;
        this.connection = null;
        if (connection == null) {
            return null;
        }
        connection.callCount--;
        return connection.callCount == 0 && connection.noNewCalls ? connection.socket : null;
    }
}
