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
    public boolean b;
    public Object i;
    public final List f;
    public int a;
    public final ArrayList h = new ArrayList();

    public RouteSelector(StateSource address, HotspotCallback routeDatabase, NetworkCall call, ConnectionEventListener eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.f = address.proxies == null || address.proxies.isEmpty()
                ? Collections.singletonList(Proxy.NO_PROXY) : address.proxies;
    }

    public RouteSelection b() {
        ArrayList routes = new ArrayList();
        UnknownHostException lastFailure = null;
        while (routes.isEmpty() && this.a < this.f.size()) {
            Proxy proxy = (Proxy) this.f.get(this.a++);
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
            routes.addAll(this.h);
            this.h.clear();
        }
        if (routes.isEmpty()) {
            java.util.NoSuchElementException failure = new java.util.NoSuchElementException();
            if (lastFailure != null) {
                failure.initCause(lastFailure);
            }
            throw failure;
        }
        return new RouteSelection(routes, this.routeDatabase);
    }
}
