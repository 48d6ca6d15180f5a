package unnamed;

import android.util.LruCache;

/** The in-memory DNS answers, by host, least recently used first out. */
public final class MemoryCache {
    public final LruCache<String, DnsResult> cache = new LruCache<>(128);
}
