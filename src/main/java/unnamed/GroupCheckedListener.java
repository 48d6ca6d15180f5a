package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Saves the scan timeout switch (kind 3) and enables the timeout choices, group and buttons, only while it is on.
 */
public final class GroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final MaterialButtonToggleGroup group;
    public final byte kind;

    public GroupCheckedListener(SettingsFragment fragment, MaterialButtonToggleGroup group, byte kind) {
        this.fragment = fragment;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.fragment.sharedPreferences.edit().putBoolean("enable_scan_timeout", isChecked).apply();
        this.group.setEnabled(isChecked);
        for (int i = 0; i < this.group.getChildCount(); ++i) {
            this.group.getChildAt(i).setEnabled(isChecked);
        }
    }
}
