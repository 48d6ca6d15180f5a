package unnamed;

import android.content.Context;

/** Names the preference files of the analytics cache: one opaque name for each app and key. */
public final class CacheNaming {
    private CacheNaming() {
    }

    /** The lower-case hex SHA-256 of the app's package name and the key, joined by '_'. */
    public static String hashedName(Context context, String key) {
        return DataWebServer.sha256Hex(context.getPackageName() + "_" + key);
    }
}
