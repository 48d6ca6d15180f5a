package unnamed;

import java.net.Socket;

/**
 * The network kit's call: its client, the connection it holds and whether it was canceled.
 */
public final class RealCall {
    public final ClientSettings g;
    public RealConnection i;
    public volatile boolean canceled;

    public RealCall(ClientSettings client) {
        this.g = client;
    }

    public boolean f() {
        return this.canceled;
    }

    public void a(RealConnection connection) {
        this.i = connection;
        connection.m++;
    }

    /** Lets go of the held connection; returns its socket when nothing else uses it and it takes no new calls. */
    public Socket j() {
        RealConnection connection = this.i;
        this.i = null;
        if (connection == null) {
            return null;
        }
        connection.m--;
        return connection.m == 0 && connection.k ? connection.e : null;
    }
}
