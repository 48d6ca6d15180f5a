package unnamed;

import android.content.Context;

/**
 * One of the user's settings of the social SDK, read once from the app's preferences by load();
 * flag says whether codeless setup is turned on.
 */
public final class UserSettings {
    public static final UserSettings flag = new UserSettings("codeless_setup_enabled");
    private static boolean loaded;

    public final String key;
    public volatile boolean value;

    public UserSettings(String key) {
        this.key = key;
    }

    public static synchronized void load() {
        Context context = AppContext.applicationContext;
        if (loaded || context == null) {
            return;
        }
        loaded = true;
        flag.value = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE).getBoolean(flag.key, false);
    }

    public boolean isSet() {
        return value;
    }
}
