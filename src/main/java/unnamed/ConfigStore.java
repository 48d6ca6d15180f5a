package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps configuration strings of the network kit in the app's preferences. */
public final class ConfigStore {
    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences("networkkit_config", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }
}
