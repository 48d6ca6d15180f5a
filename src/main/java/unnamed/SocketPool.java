package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

/**
 * A pool of idle HTTP connections, shared by every client built with it.
 */
public final class SocketPool {
    public final ConnectionPool pool;

    public SocketPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.pool = new ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit);
    }
}
