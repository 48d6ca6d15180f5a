package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * The network kit's route: an address reached through one proxy at one socket address.
 */
public final class Route {
    public final StateSource a;
    public final Proxy b;
    public final InetSocketAddress c;

    public Route(StateSource address, Proxy proxy, InetSocketAddress socketAddress) {
        this.a = address;
        this.b = proxy;
        this.c = socketAddress;
    }
}
