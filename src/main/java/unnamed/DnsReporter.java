package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Refreshes cached DNS answers in the background: a host is looked up again once at a time, and
 * its answer replaces the cached one.
 */
public final class DnsReporter {
    public static final Set<String> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public static DnsLookup requestBuilder = DnsLookup.localResolver;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final DnsCallback CACHE_UPDATE = new DnsCallback() {
        @Override
        public void onResult(String domain, DnsResult result) {
            CacheManager.store(domain, result);
            pending.remove(domain);
        }

        @Override
        public void onFailure(String domain) {
            pending.remove(domain);
        }
    };

    private DnsReporter() {
    }

    /** Starts a lookup of the host with the given DNS type (1 DNKeeper, 3 HttpDns, else local). */
    public static void report(int dnsType, String host, String trigger) {
        if (host == null || !pending.add(host)) {
            return;
        }
        byte kind = dnsType == 1 ? (byte) 0 : dnsType == 3 ? (byte) 2 : (byte) 3;
        com.huawei.hms.framework.common.Logger.v("DNManager", "lazy update %s, trigger: %s", host, trigger);
        EXECUTOR.execute(new DnsResolveTask(host, dnsType, CACHE_UPDATE, kind));
    }
}
