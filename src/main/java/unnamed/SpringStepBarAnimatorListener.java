/*
 * Animator listener that copies each animated float into the step bar's progress and invalidates
 * the bar so it redraws with that progress. The code 0 path and every other code run the same
 * steps, so the stored byte does not change the result.
 */
package unnamed;

import android.animation.ValueAnimator;

import cn.ixmetec.hxhapp.ui.SpringStepBar;

public final class SpringStepBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte size;
    public final SpringStepBar bar;

    public SpringStepBarAnimatorListener(SpringStepBar springStepBar, byte by) {
        this.size = by;
        this.bar = springStepBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte by = this.size;
        SpringStepBar springStepBar = this.bar;
        switch (by) {
            default: {
                int n = SpringStepBar.DEFAULT_STEP;
                // The animator must produce Float values; any other type throws
                // ClassCastException.
                springStepBar.progress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                // invalidate only schedules a redraw, so setting several frames' values quickly
                // does not draw each one at once.
                springStepBar.invalidate();
                return;
            }
            case 0: 
        }
        // This is the code 0 path, the same as the default branch.
        int n = SpringStepBar.DEFAULT_STEP;
        springStepBar.progress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        springStepBar.invalidate();
    }
}
