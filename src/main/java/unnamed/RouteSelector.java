/*
 * Turns an address and its proxy list into batches of routes: each next call walks forward through
 * the proxies, resolving the address's own host for a direct proxy or else the proxy's host, and
 * returns the routes of the first proxy that resolves. nextProxyIndex is kept across calls, so
 * each proxy is tried once; when none are left, postponed routes are used, and after those next
 * throws.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The network kit's route selector: resolves the address through each proxy in turn.
 */
public final class RouteSelector {
    public final StateSource address;
    public final HotspotCallback routeDatabase;
    public boolean fastFallback;
    public Object i;
    public final List proxies;
    public int nextProxyIndex;
    public final ArrayList postponedRoutes = new ArrayList();

    public RouteSelector(StateSource address, HotspotCallback routeDatabase, NetworkCall call, ConnectionEventListener eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        // With no proxies given, a single direct connection is tried.
        this.proxies = address.proxies == null || address.proxies.isEmpty()
                ? Collections.singletonList(Proxy.NO_PROXY) : address.proxies;
    }

    public RouteSelection next() {
        ArrayList routes = new ArrayList();
        UnknownHostException lastFailure = null;
        // Proxies whose host cannot be resolved are passed over; with proxies A and B where A
        // fails and B resolves to two addresses, one call returns B's two routes and leaves
        // nextProxyIndex at 2.
        while (routes.isEmpty() && this.nextProxyIndex < this.proxies.size()) {
            Proxy proxy = (Proxy) this.proxies.get(this.nextProxyIndex++);
            String host;
            int port;
            if (proxy.type() == Proxy.Type.DIRECT) {
                host = this.address.a.host();
                port = this.address.a.port();
            } else {
                InetSocketAddress proxyAddress = (InetSocketAddress) proxy.address();
                host = proxyAddress.getHostString();
                port = proxyAddress.getPort();
            }
            try {
                for (InetAddress inetAddress : InetAddress.getAllByName(host)) {
                    routes.add(new Route(this.address, proxy, new InetSocketAddress(inetAddress, port)));
                }
            } catch (UnknownHostException e) {
                lastFailure = e;
                continue;
            }
        }
        if (routes.isEmpty()) {
            routes.addAll(this.postponedRoutes);
            this.postponedRoutes.clear();
        }
        if (routes.isEmpty()) {
            java.util.NoSuchElementException failure = new java.util.NoSuchElementException();
            if (lastFailure != null) {
                // The cause is only the last lookup failure of this call; a call made after every
                // proxy was already used throws without one.
                failure.initCause(lastFailure);
            }
            throw failure;
        }
        return new RouteSelection(routes, this.routeDatabase);
    }
}
