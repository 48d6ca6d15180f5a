package unnamed;

import android.widget.RadioGroup;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SettingsActivity;

/** Stores how return alerts match product names: exactly, or by a part of the name. */
public final class RadioCheckedHandler implements RadioGroup.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final byte kind;

    public RadioCheckedHandler(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        PreferenceHelper.getDefaultPreferences(activity).edit()
                .putString("return_match_mode", checkedId == R.id.match_mode_exact ? "exact" : "fuzzy").apply();
    }
}
