package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names the preference files of the analytics cache: one opaque name for each app and key. */
public final class CacheNaming {
    private CacheNaming() {
    }

    /** The lower-case hex SHA-256 of the app's package name and the key, joined by '_'. */
    public static String hashedName(Context context, String key) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + "_" + key).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return DataWebServer.toHex(digest);
    }
}
