/*
 * Reacts to network change broadcasts in one of two modes chosen by kind, comparing the new
 * NetworkInfo with lastNetworkInfo. Kind 0 reports each change of connection type as an event when
 * reporting is enabled. Any other kind acts on a reconnect or a type change. It refreshes DNS
 * cache entries for at most five hosts and invalidates the rest, at most once every five minutes
 * and only in the foreground. In both modes lastNetworkInfo advances only when a change was
 * detected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.LruCache;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.InitReport;
import com.huawei.hms.network.inner.api.NetworkReceiver;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Map;

public final class NetworkChangeReceiver implements NetworkReceiver {
    /**
     * 0 selects event reporting; every other value selects the DNS cache handling.
     */
    public final byte kind;
    public NetworkInfo lastNetworkInfo;

    public NetworkChangeReceiver(byte b) {
        this.kind = b;
        // Kind 1 starts with a null lastNetworkInfo, so its first comparison is made against null.
        // Other kinds capture the current network when constructed.
        switch (b) {
            case 1: {

                break;
            }
            default: {
                this.lastNetworkInfo = NetworkUtil.getNetworkInfo(ContextHolder.getAppContext());
                break;
            }
        }
    }

    /**
     * Handles a network change broadcast.
     *
     * @param context the broadcast context.
     * @param intent  the broadcast intent.
     */
    @Override
    public final void onReceiveMsg(Context context, Intent intent) {
        final byte kind = this.kind;
        // Read from the broadcast context on each call. A null result is only logged and leaves
        // lastNetworkInfo unchanged.
        final NetworkInfo networkInfo2 = NetworkUtil.getNetworkInfo(context);
        switch (kind) {
            case 0: {
                if (networkInfo2 == null) {
                    Logger.v("SysEventData", "Get NetworkInfo failed");
                } else {
                    Object[] a = new Object[1];
                    a[0] = networkInfo2;
                    Logger.v("SysEventData", "networkInfo: %s", a);
                    final NetworkInfo networkInfo = this.lastNetworkInfo;
                    if (NetworkUtil.isConnectTypeChange(networkInfo, networkInfo2)) {
                        final Long timestamp = System.currentTimeMillis();
                        // Joins the previous primary type and the new one with a dash, for example
                        // "A-B" when type A changes to B.
                        String type = NetworkUtil.getPrimaryNetworkType(networkInfo) + "-" + NetworkUtil.getPrimaryNetworkType(networkInfo2);
                        // With reporting disabled the event is dropped, but lastNetworkInfo still
                        // advances below.
                        if (HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getAppContext()))
                            InitReport.reportWhenInit(new DispatchTask3(timestamp, type, (byte) 25));
                        this.lastNetworkInfo = networkInfo2;
                    }
                }
                return;
            }
            default: {
                if (networkInfo2 == null) {
                    Logger.v("DNSNetworkReceiver", "Get NetworkInfo failed");
                } else {
                    final Object[] a = new Object[1];
                    a[0] = networkInfo2;
                    Logger.v("DNSNetworkReceiver", "networkInfo: %s", a);
                    final NetworkInfo networkInfo = this.lastNetworkInfo;
                    if (NetworkUtil.isChangeToConnected(networkInfo, networkInfo2)  || NetworkUtil.isConnectTypeChange(networkInfo, networkInfo2)) {

                        // snapshot returns a copy of the LruCache ordered from least to most
                        // recently accessed.
                        final Map storage = ((LruCache) CacheManager.store.cache).snapshot();
                        if (storage != null && !storage.isEmpty()) {
                            Logger.v("CacheManager", "Totol Cache Num: %s",  Integer.valueOf(storage.size()));
                            final long currentTimeMillis = System.currentTimeMillis();
                            // 300000 ms is five minutes. While this gate is closed no entry is
                            // touched, yet lastNetworkInfo still advances below.
                            if (currentTimeMillis - CacheManager.lastUpdateTime >= 300000L && NetworkUtil.isForeground()) {
                                Logger.v("CacheManager", "updateAllCache updateAll all");
                                CacheManager.lastUpdateTime = currentTimeMillis;
                                // Starting the iterator at size lets hasPrevious walk from the
                                // last entry back to the first.
                                final ListIterator iterator = new ArrayList(storage.entrySet()).listIterator(storage.size());

                                // Newest entries first; only the first five are refreshed, the rest are handed to the cache manager
                                int refreshed = 0;
                                while(true) {
                                    while (iterator.hasPrevious()) {
                                        final String host = (String) ((Map.Entry) iterator.previous()).getKey();
                                        if (refreshed < 5) {
                                            final WindowCounter queryHost = CacheRegistry.getInstance().lookup(host);
                                            int queryType;
                                            // A host with no registry entry counts as type 2 and
                                            // is reported. A count of 1 skips the host without
                                            // invalidating it and without using one of the five
                                            // slots.
                                            if (queryHost == null)
                                                queryType = 2;
                                            else
                                                queryType = queryHost.count;

                                            if (queryType != 1) {

                                                DnsReporter.report(2, host, "dns_network_change");
                                                ++refreshed;
                                            }
                                        } else {
                                            // Reached only after five hosts were reported; every
                                            // host after that is invalidated.
                                            CacheManager.invalidate(host);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        this.lastNetworkInfo = networkInfo2;
                    }
                }
                break;
            }
        }
    }
}
