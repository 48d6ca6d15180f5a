/*
 * Process-wide watcher of the device's default network. Each time a network becomes available, it
 * asks OfflineOperationQueue to process pending work with a no-op progress callback. Then, if
 * OfflineOperationManager's context reports a connected active network, it posts an
 * OfflineOperationTask with code 1 to that manager's executor. Losing a network triggers nothing.
 * isNetworkAvailable separately reports whether the active network uses Wi-Fi, cellular or
 * Ethernet.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import unnamed.OfflineOperationManager;
import unnamed.OfflineOperationTask;

public class NetworkMonitor {
    public static NetworkMonitor instance;
    public final Context appContext;
    public final ConnectivityManager connectivityManager;

    /**
     * Runs only once per process because getInstance constructs at most one monitor, so the
     * network callback is registered once.
     */
    private NetworkMonitor(Context context) {
        this.appContext = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        isNetworkAvailable();
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                OfflineOperationQueue.getInstance(appContext).processPending(new NoOpProcessCallback(NetworkMonitor.this));
                try {
                    // Uses the context passed to the constructor, not appContext. Any exception in
                    // this step is caught so it cannot escape the network callback.
                    OfflineOperationManager manager = OfflineOperationManager.getInstance(context);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) manager.context
                            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        manager.executor.execute(new OfflineOperationTask(manager, (byte) 1));
                    }
                } catch (Exception e) {
                    // ignored
                }
            }

            @Override
            public void onLost(Network network) {
            }
        });

    }

    /**
     * Synchronized lazy creation; later calls return the existing monitor and ignore their context
     * argument.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    /**
     * Returns false when there is no connectivity service, no active network, no capabilities, or
     * none of the three transports; for example a Bluetooth-only network gives false.
     */
    public boolean isNetworkAvailable() {
        if (connectivityManager == null) return false;

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public interface NetworkStateListener {
        void onNetworkAvailable();

        void onNetworkLost();
    }
}
