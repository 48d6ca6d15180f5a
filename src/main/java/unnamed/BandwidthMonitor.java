/*
 * Keeps one process-wide monitor that owns a list of bandwidth listeners and can broadcast an
 * unknown reading to all of them at once. Callers reach it through getInstance.
 */
package unnamed;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.network.api.advance.BandwidthCallBack;
import com.huawei.hms.network.httpclient.HttpClient;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Singleton holding the bandwidth listeners of the HMS Core Network Kit.
 */
public final class BandwidthMonitor {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built monitor.
     */
    public static volatile BandwidthMonitor instance;

    public String lastValue;
    public HttpClient httpClient;
    public final java.util.concurrent.CopyOnWriteArrayList<BandwidthCallBack> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList pendingListeners = new CopyOnWriteArrayList();
    public final ExecutorService executor = ExecutorsUtils.newSingleThreadExecutor("NK-BW");
    public String currentNetworkType = "";

    public static BandwidthMonitor getInstance() {
        if (instance == null) {
            synchronized (BandwidthMonitor.class) {
                if (instance == null) {
                    instance = new BandwidthMonitor();
                }
            }
        }
        return instance;
    }

    public final void notifyBandwidthUnknown() {
        pendingListeners.clear();
        // The copy-on-write list iterates over a snapshot, so listeners added or removed during
        // the loop cause no ConcurrentModificationException and are not seen until the next call.
        // Null entries are skipped.
        for (BandwidthCallBack listener : listeners) {
            if (listener != null) {
                listener.onBandwidth("unknown", 0L);
            }
        }
    }

}
