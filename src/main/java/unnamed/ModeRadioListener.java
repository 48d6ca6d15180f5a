/*
 * Saves a choice from a settings radio group into the activity's shared preferences as a string.
 * kind picks which preference key is written and which set of values it can take.
 */
package unnamed;

import android.widget.RadioGroup;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SettingsActivity;

/** Stores a settings choice: kind 0 the date picker style, 1 how a saved quantity is merged, 2 how an imported one is. */
public final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final byte kind;

    public ModeRadioListener(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String key;
        String value;
        switch (kind) {
            case 0:
                key = "date_picker_style";
                // Any other id saves combination, including -1, which RadioGroup passes when the
                // check is cleared.
                value = checkedId == R.id.radio_calendar ? "calendar" : checkedId == R.id.radio_spinner ? "spinner" : "combination";
                break;
            case 1:
                key = "quantity_save_mode";
                value = checkedId == R.id.radio_overwrite ? "overwrite" : "add";
                break;
            // Any kind other than 0 or 1 ends up here and writes the import mode.
            default:
                key = "quantity_import_mode";
                value = checkedId == R.id.radio_overwrite_import ? "overwrite_import" : "add_import";
                break;
        }
        // apply() commits asynchronously, so the click handler does not wait on disk.
        activity.appPrefs.edit().putString(key, value).apply();
    }
}
