/*
 * Animator update listener that copies each animated float onto the settings screen's day slider,
 * so an animation moves the slider frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import cn.ixmetec.hxhapp.SettingsActivity;

public final class SliderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final SettingsActivity activity;

    public SliderAnimationListener(SettingsActivity activity, byte dType) {
        this.mode = dType;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                int[] table = SettingsActivity.DAY_OPTIONS;
                // The cast assumes the animator produces Float values; any other type throws
                // ClassCastException.
                float value = (Float) animation.getAnimatedValue();
                activity.daySlider.setValue(value);
                break;
            default:
                int[] table1 = SettingsActivity.DAY_OPTIONS;
                float value1 = (Float) animation.getAnimatedValue();
                activity.daySlider.setValue(value1);
                break;
        }
    }
}
