/*
 * Resolves one host name through a resolver picked by kind, stores the outcome in result and
 * reports it to the optional listener. Each constructor first makes sure the shared CacheRegistry
 * has a header source. Kind 2 queries the HTTP DNS client, honouring its retry-after window and
 * falling back to a nested local lookup for the anycast domain. Kind 0 passes the cached type and
 * address to the keeper client. Other kinds apart from 1 use the platform resolver and add the
 * configured anycast IPs. A null result ends in onFailure and any other result in onResult, while
 * an empty host calls neither.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;

public final class DnsResolveTask implements Runnable {
    public final String host;
    /**
     * Written by run before the listener is called; a caller that runs the task synchronously
     * reads the outcome here, as the anycast fallback does.
     */
    public DnsResult result;
    /**
     * Null for the two-argument constructor, in which case run only stores result.
     */
    public final DnsCallback listener;
    public final byte kind;
    /**
     * Used only to name the query type in the failure log.
     */
    public final int dnsType;

    /**
     * Creates the registry's shared header source if no earlier task has done so; the callback may
     * be null.
     */
    public DnsResolveTask(String host, int dnsType, DnsCallback callback, byte kind) {
        this.kind = kind;
        this.host = host;
        this.dnsType = dnsType;
        CacheRegistry cacheRegistry = CacheRegistry.getInstance();
        if (cacheRegistry.headerSource == null) {
            cacheRegistry.headerSource = new ZipHeaderSource((byte) 19);
        }
        this.listener = callback;
    }

    /**
     * Fixed to kind 1, the request builder path, with no listener.
     */
    public DnsResolveTask(String host, int dnsType) {
        this.kind = (byte) 1;
        this.host = host;
        this.dnsType = dnsType;
        this.listener = null;
        CacheRegistry cacheRegistry = CacheRegistry.getInstance();
        if (cacheRegistry.headerSource == null) {
            cacheRegistry.headerSource = new ZipHeaderSource((byte) 19);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        String keeperAddress;
        ArrayList anycastIps;
        DnsCallback callback = this.listener;
        String domain = this.host;
        DnsResult dnsResult = null;
        // A null or empty host skips every resolver and calls no listener method.
        if (!TextUtils.isEmpty(domain)) {
            // kind 0: DNKeeper, 1: request builder, 2: HttpDns, anything else: local resolver
            byte kind = this.kind;
            if (kind != 1) {
                int keeperType = 0;
                if (kind != 2) {
                    if (kind != 0) {
                        DnsResult localResult = new DnsResult();
                        // The empty result made above survives any of the three caught exceptions,
                        // so anycast IPs can still be merged into it; other exceptions leave run.
                        try {
                            localResult = DnsUtils.fromAddresses(InetAddress.getAllByName(this.host));
                        } catch (UnknownHostException e) {
                            Logger.w("LocalDNSResolver", "LocalDNSResolver query failed,UnknownHostException:" + this.host);
                        } catch (IllegalArgumentException e) {
                            Logger.w("LocalDNSResolver", new StringBuilder("LocalDNSResolver query failed, IllegalArgumentException Exception: ").append(this.host).toString(), e);
                        } catch (NullPointerException e) {
                            Logger.w("LocalDNSResolver", new StringBuilder("LocalDNSResolver query failed, NullPointerException Exception: ").append(this.host).toString(), e);
                        }
                        String localHost = this.host;
                        AnycastHolder anycastHolder = HttpDnsHelper.anycast;
                        // The match ignores case here, while the HTTP DNS path needs an exact
                        // match.
                        if (localHost.equalsIgnoreCase(anycastHolder.getAnyCastDomain())) {
                            // The anycast IPs are loaded lazily from resources and merged into the local result
                            synchronized (anycastHolder) {
                                // The list is built once under the holder's lock and reused
                                // afterwards, even if the resource array was empty.
                                if (((ArrayList) anycastHolder.anycastIps) == null) {
                                    anycastHolder.anycastIps = new ArrayList();
                                    for (String value : ContextHolder.getResourceContext().getResources().getStringArray(2130903051)) {
                                        ((ArrayList) anycastHolder.anycastIps).add(value);
                                    }
                                    if (((ArrayList) anycastHolder.anycastIps).isEmpty()) {
                                        Logger.w("HttpDnsHelper", "current anyCastIps have not configured yet!");
                                    }
                                }
                                anycastIps = (ArrayList) anycastHolder.anycastIps;
                            }
                            Iterator iterator = anycastIps.iterator();
                            while (iterator.hasNext()) {
                                String ip = (String) iterator.next();
                                // IPs the result already lists are skipped, so none is added
                                // twice.
                                if (!localResult.getAddresses().contains(ip)) {
                                    localResult.addresses.add(ip);
                                }
                            }
                        }
                        // Source 2 and status 0 are set even when the lookup failed and the list
                        // is empty.
                        localResult.sourceType = 2;
                        localResult.status = 0;
                        dnsResult = localResult;
                    } else {
                        Object[] logArgs = new Object[1];
                        String keeperHost = this.host;
                        logArgs[0] = keeperHost;
                        Logger.v("DNKeeperResolver", "Resolve to DNKeeper, host: %s", logArgs);
                        DnsResult keeperResult = new DnsResult();
                        KeeperClient keeperClient = CacheRegistry.getInstance().keeper;
                        // With no keeper client nothing is queried and the empty result above is
                        // reported.
                        if (keeperClient != null) {
                            CacheRegistry cacheRegistry = CacheRegistry.getInstance();
                            // On a cache miss the keeper gets type 0 and a null address.
                            CacheEntry cacheEntry = TextUtils.isEmpty(keeperHost) ? null : (CacheEntry) cacheRegistry.cache.get(keeperHost);
                            if (cacheEntry != null) {
                                keeperType = cacheEntry.type;
                                keeperAddress = cacheEntry.address;
                            } else {
                                keeperAddress = null;
                            }
                            DnsResult resolve = keeperClient.resolve(keeperType, keeperHost, keeperAddress);
                            resolve.sourceType = 1;
                            // The host is marked resolved after every keeper query, whatever it
                            // returned.
                            CacheRegistry.getInstance().markResolved(keeperHost);
                            keeperResult = resolve;
                        }
                        if (!DnsUtils.isNull(keeperResult)) {
                            ArrayList addresses = keeperResult.getAddresses();
                            if (!addresses.isEmpty()) {
                                keeperResult.addresses = addresses;
                            }
                            Logger.v("DNKeeperResolver", keeperHost + " Resolve to DNKeeper, result: " + keeperResult);
                        }
                        if (DnsUtils.isNull(keeperResult)) {
                            Logger.w("DNKeeperResolver", "Resolve from DNKeeper is null, host: %s", keeperHost);
                        }
                        dnsResult = keeperResult;
                    }
                } else {
                    String httpHost = this.host;
                    dnsResult = new DnsResult();
                    HttpDnsClient httpDnsClient = CacheRegistry.getInstance().httpDnsClient;
                    // With no HTTP DNS client the empty result above is reported.
                    if (httpDnsClient != null) {
                        if (TextUtils.isEmpty(httpHost)) {
                            dnsResult = new DnsResult();
                        } else {
                            ProgressTracker progressTracker = httpDnsClient.retryTracker;
                            // The server is skipped until more than total milliseconds have passed
                            // since done. With done 10000 and total 5000, a call at 15000 is
                            // refused and one at 15001 goes ahead; a null tracker never blocks.
                            if (progressTracker == null || SystemClock.elapsedRealtime() - progressTracker.done > progressTracker.total) {
                                if (httpHost.equals(HttpDnsHelper.anycast.getAnyCastDomain())) {
                                    // The anycast domain is looked up in the cache first; only a
                                    // null cache result starts a nested local lookup.
                                    dnsResult = CacheManager.lookup(httpHost);
                                    if (DnsUtils.isNull(dnsResult)) {
                                        // Fall back to the local resolver for the anycast domain itself
                                        TypedDispatcher dispatcher = new TypedDispatcher((byte) 19);
                                        // Kind 3 takes the local-resolver branch; run executes on
                                        // this thread, so result is ready on the next line and the
                                        // dispatcher also gets the callback.
                                        DnsResolveTask dnsResolveTask = new DnsResolveTask(httpHost, 2, dispatcher, (byte) 3);
                                        Set set = DnsReporter.pending;
                                        dnsResolveTask.run();
                                        dnsResult = dnsResolveTask.result;
                                    }
                                } else {
                                    // Other hosts are sent as a batch of one; only the first
                                    // returned result is used, or an empty one if none came back.
                                    ArrayList hosts = new ArrayList();
                                    hosts.add(httpHost);
                                    BaseReportData baseReportData = new BaseReportData((byte) 0);
                                    ArrayList resolveBatch = httpDnsClient.resolveBatch(hosts, baseReportData);
                                    BaseReportData.reset();
                                    // The report data is logged and sent only when reporting is
                                    // enabled for the app context.
                                    if (HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getAppContext())) {
                                        LinkedHashMap linkedHashMap = baseReportData.get();
                                        Logger.v("HttpDnsClient", "httpdns report data to aiops is: %s", new Object[]{new JSONObject(linkedHashMap)});
                                        HianalyticsHelper.getInstance().executeReportHa(baseReportData, "dns_request");
                                    }
                                    Iterator iterator = resolveBatch.iterator();
                                    if (iterator.hasNext()) {
                                        dnsResult = (DnsResult) iterator.next();
                                    } else {
                                        dnsResult = new DnsResult();
                                    }
                                    // Source 3 and status 0 are set on the batch result, including
                                    // the empty fallback.
                                    dnsResult.sourceType = 3;
                                    dnsResult.status = 0;
                                }
                            } else {
                                Logger.w("HttpDnsClient", "HttpDns server is retry-after");
                                dnsResult = new DnsResult();
                            }
                        }
                    }
                    if (DnsUtils.isNull(dnsResult)) {
                        Logger.w("HttpDnsResolver", "Resolve from HttpDns is null, host: %s", httpHost);
                    }
                }
            } else {
                dnsResult = DnsReporter.requestBuilder.lookup(this.host);
                // The host leaves the pending set whether or not the lookup found anything.
                DnsReporter.pending.remove(domain);
            }
            // Stored before any callback so that listeners and synchronous callers see the same
            // value.
            this.result = dnsResult;
            if (DnsUtils.isNull(dnsResult)) {
                CacheRegistry.getInstance();
                int type = this.dnsType;
                String typeName = CacheRegistry.typeName(type);
                Logger.i("DnRsv", typeName + " query failed, dnsResult is null, domain:" + domain);
                new Exception(InflateUtils.concat("query failed, dnsResult is null, domain:", domain));
                // On failure the listener receives only the domain, not a result.
                if (callback != null) {
                    callback.onFailure(domain);
                    return;
                }
                return;
            }
            if (callback != null) {
                callback.onResult(domain, this.result);
                return;
            }
            return;
        }
        new Exception("domain == null");
    }
}
