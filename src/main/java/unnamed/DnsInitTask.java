/*
 * Runs one of two startup jobs chosen by taskKind. Kind 0 pre-resolves the registry's hosts
 * through the HTTP DNS client, unless its batch cache is still fresh, and stores each returned
 * record in CacheManager. Any other kind registers a network-change receiver seeded with the
 * current network info, copies valid records from the persistent cache into the in-memory LRU
 * cache, and then reports every registry host for lazy update.
 */
package unnamed;

import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * DNS 初始化任务：预解析域名，或注册网络监听并把文件缓存载入内存。
 */
public final class DnsInitTask implements Runnable {
	public final byte taskKind;
	public final CacheRegistry manager;

	public DnsInitTask(CacheRegistry manager, byte taskKind) {
		this.taskKind = taskKind;
		this.manager = manager;
	}

	@Override
	public final void run() {
		byte kind = this.taskKind;
		CacheRegistry registry = this.manager;
		switch (kind) {
			case 0:
				// A mutable copy is needed because the local host is removed from it below;
				// ArrayList.remove drops only the first occurrence.
				ArrayList<String> hosts = new ArrayList<>(Arrays.asList(registry.getHosts()));
				HttpDnsClient client = registry.httpDnsClient;
				if (!hosts.isEmpty()) {
					hosts.remove(HostProvider.instance.localHost());
					List records;
					if (hosts.isEmpty()) {
						records = new ArrayList();
					} else {
						DnsCacheEntry cacheEntry = client.cache;
						// The batch cache counts as fresh while the time since lastUpdate is at
						// most ttl, and then nothing is queried or stored; for example, lastUpdate
						// 1000, ttl 600 and now 1500 give 500, which is fresh.
						if (cacheEntry != null && SystemClock.elapsedRealtime() - cacheEntry.lastUpdate <= cacheEntry.ttl) {
							records = new ArrayList();
						} else {
							ArrayList<String> queryHosts = new ArrayList();
							int count = 0;
							Iterator hostIterator = hosts.iterator();

							String host;
							while (hostIterator.hasNext()) {
								// At most five non-empty hosts go into one batch, and empty
								// entries are skipped without being counted: hosts a, "", b, c, d,
								// e, f give the batch a, b, c, d, e.
								if (count >= 5) {
									break;
								}
								host = (String) hostIterator.next();
								if (!TextUtils.isEmpty(host)) {
									queryHosts.add(host);
									++count;
								}
							}

							BaseReportData reportData = new BaseReportData((byte) 0);
							reportData.put("trigger_type", "dns_init");
							records = client.resolveBatch(queryHosts, reportData);
							BaseReportData.reset();
							// The collected report data is logged and sent only when reporting is
							// enabled for the application context.
							if (HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getAppContext())) {
								Logger.v("HttpDnsClient", "httpdns report data to aiops is: %s", new JSONObject(reportData.get()));
								HianalyticsHelper.getInstance().executeReportHa(reportData, "dns_request");
							}
						}
					}

					Iterator recordIterator = records.iterator();

					while (recordIterator.hasNext()) {
						DnsResult record = (DnsResult) recordIterator.next();
						String recordHost = record.host;
						// Records with an empty host are dropped because the host is the cache
						// key.
						if (!TextUtils.isEmpty(record.host)) {
							CacheManager.put(recordHost, record);
						}
					}
					return;
				}
				break;
			default:
				ListenerRegistry2 listenerRegistry = ListenerRegistry2.INSTANCE;
				NetworkChangeReceiver receiver = new NetworkChangeReceiver((byte) 1);
				NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(ContextHolder.getAppContext());
				// The receiver keeps the network state seen at startup, which may be null; the log
				// then shows "null".
				receiver.lastNetworkInfo = networkInfo;
				String tag = "DNSNetworkReceiver";
				Object[] logArgs = new Object[1];
				String networkDescription;
				if (networkInfo == null) {
					networkDescription = "null";
				} else {
					networkDescription = networkInfo.toString();
				}

				logArgs[0] = networkDescription;
				Logger.v(tag, "lastActivityNetInfo: %s", logArgs);
				listenerRegistry.listeners.add(receiver);
				Logger.v("CacheManager", "enter loadFileCacheToMemeory");
				try {
					Iterator entryIterator = PersistentCache.readEntries(PersistentCache.open()).entrySet().iterator();
					while (entryIterator.hasNext()) {
						Map.Entry entry = (Map.Entry) entryIterator.next();
						Logger.v("CacheManager", "Load a record from File, host:%s, value:%s", entry.getKey(), entry.getValue());
						MemoryCache memoryCache = CacheManager.store;
						String cachedHost = (String) entry.getKey();
						DnsResult cachedRecord = (DnsResult) entry.getValue();
						// Records that RecordChecker.isInvalid rejects, and entries with an empty
						// host, stay out of memory. An exception while reading stops the load and
						// is only logged, and entries copied before it are kept.
						if (!RecordChecker.isInvalid(cachedRecord) && !TextUtils.isEmpty(cachedHost)) {
							((LruCache) memoryCache.cache).put(cachedHost, cachedRecord);
						}
					}
				} catch (Exception e) {
					Logger.w("CacheManager", "loadFileCacheToMemeory error:" + e.getMessage());
				}
				String[] domains = registry.getHosts();
				int domainCount = domains.length;
				// Every registry host is reported, even when the file cache failed to load.
				for (int i = 0; i < domainCount; ++i) {
					String domain = domains[i];
					Logger.v("DNManager", "init dnsLazyUpdate domain: " + domain);
					DnsReporter.report(2, domain, "dns_init");
				}
		}
	}
}
