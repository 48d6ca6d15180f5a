/*
 * One OnCheckedChangeListener class serves several unrelated screens. kind picks the branch, and
 * target holds the object that branch casts to, so a mismatched pair fails with ClassCastException
 * on the first change. The branches swap text, write preferences, toggle enablement or visibility,
 * or forward the event to listeners held in private Chip fields. Kinds other than 0 to 5 fall to
 * the default branch, which treats target as a ViewGroup.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

import org.apache.commons.lang3.reflect.FieldUtils;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the switch branch in onCheckedChanged. Values 0 to 5 are explicit, and any other
     * value shows or hides a ViewGroup.
     */
    public final byte kind;
    public final Object target;

    public CheckedChangeHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        byte b = this.kind;
        int i = 0;
        Object obj = this.target;
        switch (b) {
            case 0:
                Chip chip = (Chip) obj;
                try {
                    // Reads Chip's private internal listener by reflection, with access forced,
                    // and calls it before the user listener read below.
                    MaterialCheckable.OnCheckedChangeListener groupListener = (MaterialCheckable.OnCheckedChangeListener) FieldUtils.readField(chip, "onCheckedChangeListenerInternal", true);
                    if (groupListener != null) {
                        groupListener.onCheckedChanged(chip, isChecked);
                    }
                    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) FieldUtils.readField(chip, "onCheckedChangeListener", true);
                    if (onCheckedChangeListener != null) {
                        // The internal listener receives the Chip, while the user listener
                        // receives the CompoundButton that was passed in.
                        onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                        return;
                    }
                } catch (IllegalAccessException e) {
                    // A failed reflective read is rethrown as an unchecked IllegalStateException,
                    // because onCheckedChanged cannot declare checked exceptions.
                    throw new IllegalStateException(e);
                }
                return;
            case 1:
                PersonalNotificationSettingsActivity personalNotificationSettingsActivity = (PersonalNotificationSettingsActivity) obj;
                String[] providerKeys = PersonalNotificationSettingsActivity.PROVIDER_KEYS;
                // Swaps the summary between two string resources according to the new state.
                personalNotificationSettingsActivity.summaryText.setText(isChecked ? personalNotificationSettingsActivity.getString(2131888763) : personalNotificationSettingsActivity.getString(2131888682));
                return;
            case 2:
                DateBarcodeRecordsFragment dateBarcodeRecordsFragment = (DateBarcodeRecordsFragment) obj;
                // The status spinner is disabled while checked, and the records reload with true
                // either way.
                dateBarcodeRecordsFragment.statusSpinner.setEnabled(!isChecked);
                dateBarcodeRecordsFragment.loadRecords(true);
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                int[] optionIds = SettingsActivity.DAY_OPTIONS;
                SharedPreferences.Editor edit = settingsActivity.appPrefs.edit();
                // Stores the flag in the activity's appPrefs and shows a toast with one of two
                // strings chosen by the new state.
                edit.putBoolean("vertical_date_layout", isChecked);
                edit.apply();
                ToastUtil.show(settingsActivity, settingsActivity.getString(isChecked ? 2131888016 : 2131888015));
                return;
            case 4:
                ((SettingsFragment) obj).sharedPreferences.edit().putBoolean("auto_open_calculator", isChecked).apply();
                return;
            case 5:
                TeamLegacyWatchActivity teamLegacyWatchActivity = (TeamLegacyWatchActivity) obj;
                int defaultFlag = TeamLegacyWatchActivity.DEFAULT_FLAG;
                // Acts only on the first change, because initialized is set before the call and
                // later toggles fall through. Both branches disable the toggle, set the hint and
                // call LegacyWatchLoader.updateWatch with a MultiTypeHandler of kind 18. They
                // differ only in the boolean passed, which equals isChecked.
                if (!teamLegacyWatchActivity.initialized) {
                    if (!isChecked) {
                        teamLegacyWatchActivity.initialized = true;
                        teamLegacyWatchActivity.legacyToggle.setEnabled(false);
                        teamLegacyWatchActivity.hintLabel.setText(2131888791);
                        LegacyWatchLoader.updateWatch(teamLegacyWatchActivity, teamLegacyWatchActivity.currentTeamId, teamLegacyWatchActivity.deviceId, false, new MultiTypeHandler(teamLegacyWatchActivity, (byte) 18));
                        return;
                    }
                    teamLegacyWatchActivity.initialized = true;
                    teamLegacyWatchActivity.legacyToggle.setEnabled(false);
                    teamLegacyWatchActivity.hintLabel.setText(2131888791);
                    LegacyWatchLoader.updateWatch(teamLegacyWatchActivity, teamLegacyWatchActivity.currentTeamId, teamLegacyWatchActivity.deviceId, true, new MultiTypeHandler(teamLegacyWatchActivity, (byte) 18));
                    return;
                }
                return;
            default:
                // i starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) when unchecked.
                ViewGroup viewGroup = (ViewGroup) obj;
                if (!isChecked) {
                    i = 8;
                }
                viewGroup.setVisibility(i);
                return;
        }
    }
}
