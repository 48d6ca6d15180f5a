package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.huawei.hms.framework.common.ContextHolder;

import java.security.SecureRandom;

/** The AES key of the network kit's encrypted cache, made once and kept in the app's preferences. */
public final class CipherParams {
    private static final String PREFERENCES = "networkkit_cache_key";
    private static final String KEY = "aes_key";

    private CipherParams() {
    }

    /** The 256-bit key; when there is none yet it is made if create is true, else null. */
    public static synchronized byte[] getParams(boolean create) {
        Context context = ContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        if (!create) {
            return null;
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        preferences.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        return key;
    }
}
