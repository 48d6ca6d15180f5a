/*
 * Logging helpers that put a fixed security prefix in front of each tag, then write error or info
 * entries to the Android log.
 */
package unnamed;

import android.util.Log;

public abstract class SecurityLog {

    public static String prefixTag(String tag) {
        return CommonUtils.concat("SecurityComp10300302: ", tag);
    }

    public static void logError(String tag, String msg) {
        String prefixedTag = prefixTag(tag);
        Log.e(prefixedTag, msg);
    }

    public static void info(String msg) {
        Log.i(prefixTag(""), msg);
    }
}
