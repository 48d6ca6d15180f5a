/*
 * Probes URLs with HEAD requests, hands each result to the listener and the policy, and judges
 * availability from the last result; it also keeps a short history of request chains.
 * resultListener and netDetect are dereferenced unchecked, so both must be set first.
 */
package unnamed;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.netdiag.tools.NetDetectAndPolicy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The network diagnosis: on while isEnabled, it keeps the last 10 request chains it saw, probes
 * urls with a HEAD request and tells the listener and the policy of each result.
 */
public final class NetworkDetectConfig extends NetworkManager {
    public AtomicBoolean isEnabled;
    public NetDetectListener resultListener;
    public NetDetectAndPolicy netDetect;
    public final ArrayDeque<Interceptor.Chain> recentChains = new ArrayDeque<>();

    @Override
    public void addInterceptor(Interceptor.Chain chain) {
        // ArrayDeque is not thread-safe, so the deque itself is the lock; at 10 entries the oldest
        // goes first, keeping the size at most 10.
        synchronized (recentChains) {
            if (recentChains.size() == 10) {
                recentChains.removeFirst();
            }
            recentChains.addLast(chain);
        }
    }

    @Override
    public PolicyResult getPolicy(boolean forceRefresh) {
        DetectResult2 last = resultListener.lastResult;
        // A refresh re-probes only the URL of the last result; with no earlier result forceRefresh
        // changes nothing.
        if (forceRefresh && last != null) {
            last = startDetect(last.url, null);
        }
        // With no result yet, having a network at all counts as available.
        boolean available = NetworkUtil.isNetworkAvailable(ContextHolder.getAppContext()) && (last == null || last.isSuccess());
        return new PolicyResult(available, last);
    }

    @Override
    public void setEnabled(boolean enabled) {
        isEnabled.set(enabled);
    }

    @Override
    public DetectResult2 startDetect(String url, List list) {
        long start = System.currentTimeMillis();
        DetectResult2 result;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            result = new DetectResult2(url, code, System.currentTimeMillis() - start, null);
        } catch (Exception e) {
            result = new DetectResult2(url, -1, System.currentTimeMillis() - start, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        resultListener.onDetectFinished(result);
        netDetect.onDetectResult(result);
        return result;
    }
}
