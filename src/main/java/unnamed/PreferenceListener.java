package unnamed;

import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.MainActivity;

/** Keeps the main screen in step with its settings: the date layout and the chosen team. */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final MainActivity activity;

    public PreferenceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if ("vertical_date_layout".equals(key)) {
            activity.applyResponsiveLayout();
        } else if ("current_team_id".equals(key)) {
            activity.refreshTeam();
        }
    }
}
