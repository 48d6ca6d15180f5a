package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import cn.ixmetec.hxhapp.SettingsActivity;

import java.util.List;

/**
 * The return-alert switches: kind 1 turns the alert on or off, kind 0 whether expired batches are
 * included. The second switch only applies while the alert is on.
 */
public final class ReturnSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final List<View> settingViews;
    public final byte kind;

    public ReturnSwitchListener(SettingsActivity activity, List<View> settingViews, byte kind) {
        this.activity = activity;
        this.settingViews = settingViews;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String key = kind == 1 ? "return_alert_enabled" : "return_include_expired";
        PreferenceHelper.getDefaultPreferences(activity).edit().putBoolean(key, isChecked).apply();
        if (kind == 1 && settingViews.size() > 1) {
            settingViews.get(1).setEnabled(isChecked);
        }
    }
}
