package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Learns which urls an app requests right after it starts: during trainWindow ms the urls are
 * counted with the time of their first request, and a score per url (0 to 100) decides which
 * hosts are resolved and connected early on the next start.
 */
public final class InitModel {
    public final LinkedHashMap dnsRecords = new LinkedHashMap();
    public final HashMap trainData = new HashMap();
    public final HashMap domainRecords = new HashMap();
    public final HashMap connectionReuse = new HashMap();
    public boolean trainFinished;
    public long startTime = System.currentTimeMillis();
    public long trainWindow = 10000L;
    public int requestCount;
    public int hitCount;
    public int reusedCount;
    public int connectLimit = 5;
    public float decay = 0.8F;

    /**
     * Half for how often the url was requested in the window, half for how early it came first:
     * requested in every request at the start gives 100.
     */
    public float score(String url, Map scores) {
        long[] data = (long[]) trainData.get(url);
        if (data == null || requestCount == 0) {
            return 0.0F;
        }
        float frequency = Math.min(1.0F, (float) data[0] / requestCount);
        float earliness = 1.0F - Math.min(1.0F, (float) data[1] / trainWindow);
        return 50.0F * frequency + 50.0F * earliness;
    }
}
