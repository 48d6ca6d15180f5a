package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The network kit's connection: one socket to one route, with its use counts.
 */
public final class RealConnection {
    public final RealConnectionPool pool;
    public final Route route;
    public Socket e;
    public boolean k;
    public int l;
    public int m;
    public RouteSelection r;
    public List candidates;

    public RealConnection(RealConnectionPool pool, Route route) {
        this.pool = pool;
        this.route = route;
    }

    /** Keeps the other addresses that may be raced for this connection. */
    public void h(List candidates, int maxAttempts, int attemptTimeout, int delay) {
        this.candidates = candidates;
    }

    public void e(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, int attemptTimeout,
            boolean retryOnFailure, NetworkCall call, ConnectionEventListener eventListener) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(this.route.socketAddress, connectTimeout);
            socket.setSoTimeout(readTimeout);
        } catch (IOException e) {
            this.l++;
            socket.close();
            throw e;
        }
        this.e = socket;
    }

    public boolean l() {
        return false;
    }

    public boolean k(boolean extensiveChecks) {
        Socket socket = this.e;
        return socket != null && !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    public void m() {
        synchronized (this.pool) {
            this.k = true;
        }
    }
}
