package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Saves the option picked in one of the check settings' toggle groups: the scan timeout (kind 0), the
 * theme (kind 1, applied at once) or how a counted quantity is saved (kind 2).
 */
public final class SettingsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SettingsFragment fragment;
    public final byte kind;

    public SettingsToggleListener(SettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        switch (this.kind) {
            case 0: {
                int seconds = checkedId == 2131296595 ? 30 : checkedId == 2131296594 ? 120 : 60;
                this.fragment.sharedPreferences.edit().putInt("scan_timeout_seconds", seconds).apply();
                return;
            }
            case 1: {
                String theme = checkedId == 2131296592 ? "light" : checkedId == 2131296591 ? "dark" : "system";
                this.fragment.sharedPreferences.edit().putString("theme_mode", theme).apply();
                new DeferredTask2(this.fragment, theme).run();
                return;
            }
            default: {
                String mode = checkedId == 2131296582 ? "overwrite" : "add";
                this.fragment.sharedPreferences.edit().putString("check_quantity_save_mode", mode).apply();
                return;
            }
        }
    }
}
