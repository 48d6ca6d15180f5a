/*
 * Holds one plain socket to a single route, plus the counts the pool and calls rely on: how many
 * calls hold it, whether it takes new calls and how often connecting failed. isHealthy reports
 * whether the socket is open in both directions.
 */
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
    public Socket socket;
    public boolean noNewCalls;
    public int routeFailureCount;
    /**
     * RealCall.acquireConnection raises this count and releaseConnection lowers it; at zero with
     * noNewCalls set, the releasing call gets the socket back.
     */
    public int callCount;
    public RouteSelection routeSelection;
    public List candidates;

    public RealConnection(RealConnectionPool pool, Route route) {
        this.pool = pool;
        this.route = route;
    }

    /** Keeps the other addresses that may be raced for this connection. */
    public void setCandidates(List candidates, int maxAttempts, int attemptTimeout, int delay) {
        this.candidates = candidates;
    }

    public void connect(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, int attemptTimeout,
            boolean retryOnFailure, NetworkCall call, ConnectionEventListener eventListener) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(this.route.socketAddress, connectTimeout);
            socket.setSoTimeout(readTimeout);
        } catch (IOException e) {
            // A failed connect counts against the route and closes the unconnected socket before
            // rethrowing, leaving the socket field unchanged.
            this.routeFailureCount++;
            socket.close();
            throw e;
        }
        this.socket = socket;
    }

    public boolean isMultiplexed() {
        return false;
    }

    public boolean isHealthy(boolean extensiveChecks) {
        Socket socket = this.socket;
        return socket != null && !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    public void stopNewCalls() {
        // Sets the flag under the pool's lock, the same lock acquirePooledConnection reads it
        // under.
        synchronized (this.pool) {
            this.noNewCalls = true;
        }
    }
}
