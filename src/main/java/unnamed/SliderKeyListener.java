/*
 * Turns D-pad left and right presses on the expiry slider into one-step moves through the
 * activity's animateSliderTo.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.ixmetec.hxhapp.SettingsActivity;

/** Left and right keys move the expiry slider one day option at a time. */
public final class SliderKeyListener implements View.OnKeyListener {

    public final SettingsActivity activity;

    public SliderKeyListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other keys return false, so the view handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Rounding snaps an in-between value to a step, so 2.6 becomes 3 and a right press
            // then asks for 4.
            int current = Math.round(activity.daySlider.getValue());
            activity.animateSliderTo(current + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1));
        }
        return true;
    }
}
