/*
 * Turns the slider's float value into an index of SettingsActivity.DAY_OPTIONS. The settings
 * screen is updated only when that index changes.
 */
package unnamed;

import com.google.android.material.slider.Slider;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SettingsActivity;

/** While the expiry slider moves, the nearest day option is marked and its day count shown. */
public final class DaySliderListener implements Slider.OnChangeListener {

    public final SettingsActivity activity;

    public DaySliderListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Rounds to the nearest index and clamps it to the array. For example, 2.6 gives 3 and
        // -0.4 gives 0. With N options, any value above N-1 gives N-1.
        int index = Math.max(0, Math.min(SettingsActivity.DAY_OPTIONS.length - 1, Math.round(value)));
        // A drag fires many small changes. Leaving early on the same index avoids restyling and
        // re-setting the text for each one.
        if (index == activity.selectedIndex) {
            return;
        }
        activity.selectedIndex = index;
        activity.highlightSelectedDay(index);
        activity.daysText.setText(activity.getString(R.string.expiring_threshold_value_message, SettingsActivity.DAY_OPTIONS[index]));
    }
}
