package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Network facts of the device that the local export servers show to the user.
 */
public final class ContextUtils {
    /**
     * The device's IPv4 address on Wi-Fi as dotted text, or null when Wi-Fi has no address.
     */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
