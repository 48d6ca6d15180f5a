/*
 * Turns the checked radio id into a mode string and compares it with the stored mode. Only on a
 * change does it save the mode and trigger the snapshot-based theme switch. The preference is
 * written before the switch is started.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import cn.ixmetec.hxhapp.SettingsActivity;

// OnCheckedChangeListener for a RadioGroup that picks the theme mode (light, dark, system).
// Saves the chosen mode when it changes and starts the theme switch from the center of the
// checked button.
public final class ThemeModeListener implements RadioGroup.OnCheckedChangeListener {
    public final LegacyLoadCallback prefs;
    public final SettingsActivity activity;

    public ThemeModeListener(SettingsActivity settingsActivity, LegacyLoadCallback legacyPreferences) {
        this.activity = settingsActivity;
        this.prefs = legacyPreferences;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String mode;
        int[] resourceIds = SettingsActivity.DAY_OPTIONS;
        
        // Only two ids are recognized. Any other id, including -1 when the group's selection is
        // cleared, maps to "system".
        if (checkedId == 2131297615) {
            mode = "light";
        } else if (checkedId == 2131297614) {
            mode = "dark";
        } else {
            mode = "system";
        }

        LegacyLoadCallback prefs = this.prefs;
        // Returning early avoids a redundant preference write and theme transition when the
        // listener fires for the mode already saved.
        if (mode.equals(prefs.getThemeMode())) {
            return;
        }
        
        ((SharedPreferences) prefs.prefs).edit().putString("theme_mode", mode).apply();
        View view = group.findViewById(checkedId);
        SettingsActivity settingsActivity = this.activity;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // The origin point is the button's window-space top-left plus half its size. For
            // example, location (100, 400) with size 200x80 gives (200, 440).
            float locationX = location[0];
            float width = view.getWidth() / 2.0f;
            float centerX = locationX + width;
            float locationY = location[1];
            float height = view.getHeight() / 2.0f;
            ThemeTransitionUtil.switchThemeWithSnapshot(settingsActivity, mode, centerX, locationY + height);
            return;
        }
        
        // When the group has no view with this id, the transition starts from the window origin
        // instead.
        ThemeTransitionUtil.switchThemeWithSnapshot(settingsActivity, mode, 0.0f, 0.0f);
    }
}
