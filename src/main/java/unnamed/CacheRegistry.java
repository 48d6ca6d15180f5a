package unnamed;

import com.huawei.hms.network.inner.api.NetworkService;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The DNS manager: the hosts it keeps resolved, the last type and address used per host, the
 * compare windows per host, and the DNKeeper and HttpDns clients when they are installed.
 */
public final class CacheRegistry {
    private static final CacheRegistry INSTANCE = new CacheRegistry();

    public Object headerSource;
    public KeeperClient keeper;
    public HttpDnsClient httpDnsClient;
    public NetworkService service;
    public final ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, WindowCounter> windows = new ConcurrentHashMap<>();
    public final Set<String> resolvedHosts = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static CacheRegistry getInstance() {
        return INSTANCE;
    }

    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "DNKeeper";
            case 2:
                return "LocalDns";
            case 3:
                return "HttpDns";
            default:
                return "Unknown";
        }
    }

    public void markResolved(String host) {
        if (host != null) {
            resolvedHosts.add(host);
        }
    }

    /** The compare window of the host, or null when the host is not tracked. */
    public WindowCounter lookup(String host) {
        return host == null ? null : windows.get(host);
    }

    /** Only tracked hosts take part in the local and DNKeeper compare. */
    public boolean isBlocked(String host) {
        return lookup(host) == null;
    }

    public String[] getHosts() {
        return windows.keySet().toArray(new String[0]);
    }
}
