package com.huawei.hms.framework.common;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Huawei SDK's network-state helpers, read from ConnectivityManager. */
public class NetworkUtil {

    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static int getPrimaryNetworkType(Context context) {
        return getPrimaryNetworkType(getNetworkInfo(context));
    }

    /** The connection type, or -1 without a connected network. */
    public static int getPrimaryNetworkType(NetworkInfo info) {
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getCurrentNetworkType() {
        return getPrimaryNetworkType(ContextHolder.getAppContext());
    }

    public static boolean isConnectTypeChange(NetworkInfo before, NetworkInfo after) {
        return getPrimaryNetworkType(before) != getPrimaryNetworkType(after);
    }

    public static boolean isChangeToConnected(NetworkInfo before, NetworkInfo after) {
        return getPrimaryNetworkType(before) == -1 && getPrimaryNetworkType(after) != -1;
    }

    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public static String[] getDnsServerIps(Context context) {
        List<String> ips = new ArrayList<>();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        if (properties != null) {
            for (InetAddress address : properties.getDnsServers()) {
                ips.add(address.getHostAddress());
            }
        }
        return ips.toArray(new String[0]);
    }
}
