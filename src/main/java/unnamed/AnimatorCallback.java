package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.ixmetec.hxhapp.SettingsActivity;

/**
 * End of the day slider's settling animation: kind 1 is built by the settings screen, kind 0 by
 * the overshoot that follows a fling. The position is saved only if this animator is still the
 * one the screen tracks, so a cancelled animation saves nothing.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object owner;
    public final int index;

    public AnimatorCallback(byte kind, Object owner, int index) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SettingsActivity activity = this.kind == 0 ? ((OvershootAnimationListener) this.owner).activity : (SettingsActivity) this.owner;
        if (activity.sliderAnimator != animator) {
            return;
        }
        activity.sliderAnimator = null;
        activity.saveThresholdDays(this.index);
    }
}
