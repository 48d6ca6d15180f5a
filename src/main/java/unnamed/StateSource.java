package unnamed;

import java.net.Proxy;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The network kit's connection address: the server's URL and the proxies to try, in order.
 */
public final class StateSource {
    public final HttpUrl a;
    public final List<Proxy> proxies;

    public StateSource(HttpUrl url, List<Proxy> proxies) {
        this.a = url;
        this.proxies = proxies;
    }
}
