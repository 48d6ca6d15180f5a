package unnamed;

/** The DNS answers kept in memory, and when they were last refreshed all together. */
public final class CacheManager {
    public static final MemoryCache store = new MemoryCache();
    public static long lastUpdateTime;

    private CacheManager() {
    }

    /** Keeps a non-empty answer for the host; an empty one leaves the cache as it was. */
    public static void put(String host, DnsResult result) {
        if (host == null || DnsUtils.isNull(result)) {
            return;
        }
        store.cache.put(host, result);
    }

    public static void store(String host, DnsResult result) {
        put(host, result);
    }

    /** The cached answer, or null when there is none. */
    public static DnsResult lookup(String host) {
        return host == null ? null : store.cache.get(host);
    }

    public static void invalidate(String host) {
        if (host != null) {
            store.cache.remove(host);
        }
    }
}
