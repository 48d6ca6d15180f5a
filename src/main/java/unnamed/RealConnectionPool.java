package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The network kit's connection pool: the open connections and the routes that failed.
 */
public final class RealConnectionPool {
    public final HotspotCallback routeDatabase;
    public final ArrayList<RealConnection> connections = new ArrayList<>();

    public RealConnectionPool(HotspotCallback routeDatabase) {
        this.routeDatabase = routeDatabase;
    }

    /** Hands the call a pooled connection to the address (to one of routes, when given); false if none. */
    public synchronized boolean acquirePooledConnection(StateSource address, RealCall call, List routes, boolean requireMultiplexed) {
        for (RealConnection connection : this.connections) {
            if (connection.noNewCalls || requireMultiplexed && !connection.isMultiplexed()) {
                continue;
            }
            if (!NetworkUtils.canShareConnection(connection.route.address.a, address.a)) {
                continue;
            }
            if (routes != null && !routes.contains(connection.route)) {
                continue;
            }
            call.acquireConnection(connection);
            return true;
        }
        return false;
    }

    public synchronized void put(RealConnection connection) {
        this.connections.add(connection);
    }
}
