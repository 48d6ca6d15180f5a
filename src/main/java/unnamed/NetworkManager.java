/*
 * Holds two lazily created, process-wide singletons. One is an HTTP client built with no retries
 * on connection failure; the other is a network-detection config returned as the NetworkManager
 * instance.
 */
package unnamed;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.netdiag.tools.NetDetectAndPolicy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkManager {
    public static volatile HttpClient httpClient;
    public static volatile NetworkDetectConfig instance;

    /**
     * Synchronized on the class, so concurrent first calls build only one client.
     */
    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClient.Builder()
                    .retryTimeOnConnectionFailure(0).build();
        }
        return httpClient;
    }

    /**
     * Double-checked locking. Because instance is volatile and assigned only after all the
     * config's fields are set, readers never see a half-built config.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    NetworkDetectConfig config = new NetworkDetectConfig();
                    config.isEnabled = new AtomicBoolean(false);
                    // The same listener object is kept on the config and handed to
                    // NetDetectAndPolicy.
                    NetDetectListener listener = new NetDetectListener();
                    config.resultListener = listener;
                    config.netDetect = new NetDetectAndPolicy(listener);
                    instance = config;
                }
            }
        }
        return instance;
    }

    public abstract void addInterceptor(Interceptor.Chain chain);

    public abstract PolicyResult getPolicy(boolean forceRefresh);

    public abstract void setEnabled(boolean enabled);

    public abstract DetectResult2 startDetect(String url, List list);
}
