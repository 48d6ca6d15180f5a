package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's settings store (getInstance: theme mode, saved areas, the shared preferences the
 * screens read), and, built with an owner and a kind, the answer of a team call: kind 21 the
 * legacy watch status of the legacy watch screen, kind 22 the webhook test of the team
 * notification settings. Other kinds only hold what their users store in owner, database,
 * delegate or executor.
 */
public final class LegacyLoadCallback implements ErrorCallback2 {
    public static LegacyLoadCallback instance;

    public final byte kind;
    public Object owner;
    public Object prefs;
    public Object database;
    public Object delegate;
    public Object executor;

    public LegacyLoadCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public LegacyLoadCallback(byte kind, boolean unused) {
        this.kind = kind;
    }

    public static synchronized LegacyLoadCallback getInstance(Context context) {
        if (instance == null) {
            LegacyLoadCallback settings = new LegacyLoadCallback(context.getApplicationContext(), (byte) 0);
            settings.prefs = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
            instance = settings;
        }
        return instance;
    }

    /**
     * "light", "dark" or "system" (the default).
     */
    public final String getThemeMode() {
        return ((SharedPreferences) this.prefs).getString("theme_mode", "system");
    }

    /**
     * The storage areas the user added, in the order added; an unreadable list counts as empty.
     */
    public final ArrayList loadAreas() {
        ArrayList areas = new ArrayList();
        String stored = ((SharedPreferences) this.prefs).getString("saved_areas", null);
        if (stored == null) {
            return areas;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                areas.add(array.getString(i));
            }
        } catch (JSONException e) {
            areas.clear();
        }
        return areas;
    }

    public final void saveAreas(List areas) {
        ((SharedPreferences) this.prefs).edit().putString("saved_areas", new JSONArray(areas).toString()).apply();
    }

    @Override
    public void onResult(Map map) {
        switch (this.kind) {
            case 21: {
                TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) this.owner;
                activity.runOnUiThread(new TaskRunnable6(this, map, (byte) 0));
                return;
            }
            default: {
                TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) this.owner;
                activity.runOnUiThread(() -> {
                    activity.testButton.setEnabled(true);
                    activity.showNotice(activity.getString(R.string.team_notification_test_success));
                });
            }
        }
    }

    /**
     * A failed status load is shown the way a failed status change is.
     */
    @Override
    public void onError(String error) {
        switch (this.kind) {
            case 21:
                new MultiTypeHandler(this.owner, (byte) 18).onError(error);
                return;
            default: {
                TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) this.owner;
                activity.runOnUiThread(() -> {
                    activity.testButton.setEnabled(true);
                    activity.showNotice(error);
                });
            }
        }
    }
}
