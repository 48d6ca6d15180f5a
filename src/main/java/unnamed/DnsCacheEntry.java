package unnamed;

/** When (elapsedRealtime ms) the DNS client last queried its hosts, and for how long that holds. */
public final class DnsCacheEntry {
    public long lastUpdate;
    public long ttl;
}
