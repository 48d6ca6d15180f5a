/*
 * Drives the animation of a circular progress indicator with two lazily created animators. One
 * repeating linear animator sweeps animationFraction from 0 to 1 every 6000 ms times
 * durationScale. A one-shot animator drives completeEndFraction over 500 ms times durationScale.
 * Starting and resetting both return segmentIndex, the first indicator's colour and
 * indeterminateOffset to their initial state. Listener callbacks are wired through
 * IndicatorAnimatorListener with tag 0 or 1 so one listener class can tell the two animators
 * apart.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

import java.util.ArrayList;

public final class CircularIndicatorDrawable extends AbstractAead {
    public static final FloatProperty animationFractionProperty;
    public static final FloatProperty completeEndFractionProperty;
    public static final float[] endFractions;
    /**
     * Four values 1500 apart, which split the unscaled 6000 ms cycle into equal quarters.
     */
    public static final int[] segmentDelays;
    public static final CurveInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = AnimationCurves.FAST_OUT_SLOW_IN;
    public AnimationCallback animationCallback = null;
    public ObjectAnimator completeEndAnimator;
    public float completeStartFraction;
    public ObjectAnimator indeterminateAnimator;
    public float indeterminateOffset;
    public final CircularProgressIndicatorSpec spec;
    public int segmentIndex = 0;
    public final TimeInterpolator interpolator;

    static {
        segmentDelays = new int[]{0, 1500, 3000, 4500};
        endFractions = new float[]{0.1f, 0.87f};
        animationFractionProperty = new FloatProperty(Float.class, "animationFraction", (byte) 11);
        completeEndFractionProperty = new FloatProperty(Float.class, "completeEndFraction", (byte) 12);
    }

    public CircularIndicatorDrawable(Context context, CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        super(1);
        this.spec = circularProgressIndicatorSpec;
        // Reads the motion interpolator from the theme by attribute id, passing the
        // fast-out-slow-in curve as the default.
        this.interpolator = MotionThemeUtils.resolveInterpolator(context, 2130969602, FAST_OUT_SLOW_IN_INTERPOLATOR);
    }

    /**
     * Both animators are built only while their fields are null, so repeated calls reuse them;
     * callers that dereference the fields must call this first.
     */
    public final void createAnimatorsIfNeeded() {
        if (this.indeterminateAnimator == null) {
            this.indeterminateAnimator = ObjectAnimator.ofFloat(this, animationFractionProperty, new float[]{0.0f, 1.0f});
            // Scaled duration, e.g. durationScale 1.0 gives 6000 ms and 0.5 gives 3000 ms.
            this.indeterminateAnimator.setDuration((long)(this.spec.durationScale * 6000.0f));
            // A null interpolator makes ObjectAnimator run linearly, and a repeat count of -1
            // repeats forever.
            this.indeterminateAnimator.setInterpolator(null);
            this.indeterminateAnimator.setRepeatCount(-1);
            this.indeterminateAnimator.addListener(new IndicatorAnimatorListener(this, (byte) 0));
        }
        if (this.completeEndAnimator == null) {
            this.completeEndAnimator = ObjectAnimator.ofFloat(this, completeEndFractionProperty, new float[]{0.0f, 1.0f});
            // Not set to repeat, so it plays once per start; durationScale 2.0 gives 1000 ms.
            this.completeEndAnimator.setDuration((long)(this.spec.durationScale * 500.0f));
            this.completeEndAnimator.addListener(new IndicatorAnimatorListener(this, (byte) 1));
        }
    }

    @Override
    public final void cancelAnimation() {
        ObjectAnimator objectAnimator = this.indeterminateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void resetAnimators() {
        createAnimatorsIfNeeded();
        // Durations are set again here so that a changed durationScale takes effect on existing
        // animators.
        this.indeterminateAnimator.setDuration((long)(this.spec.durationScale * 6000.0f));
        this.completeEndAnimator.setDuration((long)(this.spec.durationScale * 500.0f));
        this.segmentIndex = 0;
        ((IndicatorDrawParams)((ArrayList)this.activeIndicators).get(0)).color = this.spec.indicatorColors[0];
        this.indeterminateOffset = 0.0f;
    }

    @Override
    public final void setAnimationCallback(AnimationCallback b) {
        this.animationCallback = b;
    }

    @Override
    public final void startCompleteAnimatorIfVisible() {
        ObjectAnimator objectAnimator = this.completeEndAnimator;
        // A running complete animator is left alone; when the drawable is hidden the indeterminate
        // animator is cancelled instead of playing the completion.
        if (objectAnimator != null && !objectAnimator.isRunning()) {
            if (((IndicatorDrawable)this.drawable).isVisible()) {
                this.completeEndAnimator.start();
            } else {
                cancelAnimation();
            }
        }
    }

    @Override
    public final void startIndeterminateAnimator() {
        createAnimatorsIfNeeded();
        // Resets the same state as resetAnimators but keeps the current durations before starting
        // the repeating sweep.
        this.segmentIndex = 0;
        ((IndicatorDrawParams)((ArrayList)this.activeIndicators).get(0)).color = this.spec.indicatorColors[0];
        this.indeterminateOffset = 0.0f;
        this.indeterminateAnimator.start();
    }

    @Override
    public final void clearAnimationCallback() {
        this.animationCallback = null;
    }
}
