package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * The network kit's route: an address reached through one proxy at one socket address.
 */
public final class Route {
    public final StateSource address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(StateSource address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }
}
