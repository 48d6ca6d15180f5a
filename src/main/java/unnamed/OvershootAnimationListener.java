/*
 * Chains a second slider animation once the animator that SettingsActivity currently tracks ends,
 * animating from startValue to endValue with an overshoot.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.OvershootInterpolator;

import cn.ixmetec.hxhapp.SettingsActivity;

public final class OvershootAnimationListener extends AnimatorListenerAdapter {
    public final float startValue;
    public final int endValue;
    public final SettingsActivity activity;

    public OvershootAnimationListener(SettingsActivity activity, float startValue, int endValue) {
        super();
        this.startValue = startValue;
        this.endValue = endValue;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SettingsActivity activity = this.activity;
        // Only the animator the activity still tracks may start the follow-up animation.
        if (activity.sliderAnimator != animator) {
            return;
        }

        int endValue = this.endValue;
        // endValue is an int widened to float; the new run lasts 300 ms and overshoots with
        // tension 1.6 before settling.
        ValueAnimator nextAnimator = ValueAnimator.ofFloat(new float[]{this.startValue, endValue});
        nextAnimator.setDuration(300L);
        nextAnimator.setInterpolator(new OvershootInterpolator(1.6F));
        nextAnimator.addUpdateListener(new SliderAnimationListener(activity, (byte) 0));
        nextAnimator.addListener(new AnimatorCallback((byte) 0, this, endValue));
        // Stored before start, so any later check against sliderAnimator treats this run as
        // current, and an older animator that ends afterwards is ignored by the check above.
        activity.sliderAnimator = nextAnimator;
        nextAnimator.start();
    }
}
