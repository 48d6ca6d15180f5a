/*
 * Static logger for warnings and errors, plus a per-instance level gate that logMessage does not
 * consult.
 */
package unnamed;

import android.util.Log;

public final class FormalLog {
    public boolean enabled;
    public byte minLevel;

    public static void logMessage(int level, String tag, String message) {
        String str;
        str = tag + "=> " + message;
        // Only levels 5 and 6, which are android.util.Log's WARN and ERROR values, are written;
        // every other level returns without logging.
        switch (level) {
        case 3:
            return;
        case 4:
        default:
            return;
        case 5:
            Log.w("FormalHASDK", str);
            return;
        case 6:
            Log.e("FormalHASDK", str);
        }
    }

    public final boolean isLoggable(int level) {
        return this.enabled && level >= this.minLevel;
    }
}
