package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Learns which domains are requested soon after which: each request opens a snapshot that counts
 * the other urls requested within window ms, and a committed snapshot adds its counts to the
 * relations of its url. Related domains scoring 50 or more are pre-connected.
 */
public final class DomainModel {
    public List snapshots = new ArrayList();
    public final List events = new ArrayList();
    public final List prefetchRecords = new ArrayList();
    public final HashMap<String, HashMap<String, Integer>> relationCounts = new HashMap<>();
    public long window = 10000L;
    public int requestCount;
    public int zeroConnectCount;
    public Map domainRelations;
    public Map aiRelations;
    public long lastPrefetchTime;
    public long prefetchInterval = 60000L;
    public boolean prefetchEnabled = true;
    public boolean enabled;
    public int retryDelay;
    public int timeout;
    public Timer timer;

    /** Adds how often each url followed the snapshot's url to that url's relation counts. */
    public void commit(Snapshot snapshot) {
        HashMap<String, Integer> counts = relationCounts.get(snapshot.key);
        if (counts == null) {
            counts = new HashMap<>();
            relationCounts.put(snapshot.key, counts);
        }
        for (Object entry : snapshot.values.entrySet()) {
            Map.Entry item = (Map.Entry) entry;
            int seen = ((Integer) ((Map.Entry) item.getValue()).getValue()).intValue();
            Integer before = counts.get((String) item.getKey());
            counts.put((String) item.getKey(), (before == null ? 0 : before) + seen);
        }
    }
}
