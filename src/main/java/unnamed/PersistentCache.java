/*
 * open finds the preferences file through the app context, and readEntries turns each stored host
 * into a DnsResult.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.framework.common.ContextHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/** DNS answers kept across starts in preferences, one comma-separated address list per host. */
public final class PersistentCache {
    private PersistentCache() {
    }

    public static SharedPreferences open() {
        Context context = ContextHolder.getAppContext();
        // Without an app context there is no file and null is returned; readEntries answers that
        // null with an empty map.
        return context == null ? null : context.getSharedPreferences("networkkit_dns_cache", Context.MODE_PRIVATE);
    }

    public static Map<String, DnsResult> readEntries(SharedPreferences preferences) {
        LinkedHashMap<String, DnsResult> entries = new LinkedHashMap<>();
        if (preferences == null) {
            return entries;
        }
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            DnsResult result = new DnsResult();
            result.host = entry.getKey();
            // Any value is turned to text and split on commas; empty pieces are dropped, so "a,,b"
            // gives two addresses and an empty value gives an entry with none.
            for (String ip : String.valueOf(entry.getValue()).split(",")) {
                if (!ip.isEmpty()) {
                    result.addresses.add(ip);
                }
            }
            entries.put(entry.getKey(), result);
        }
        return entries;
    }
}
