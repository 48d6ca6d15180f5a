/*
 * Segmented step bar that draws stepCount rounded segments side by side, filling the completed
 * ones, with a failed mode that recolours the rest. currentStep and failed hold the target state,
 * while progress is the fractional fill actually drawn, so the two can differ during an animation.
 * setCompletedSteps and setFailed both go through animateToStep. That method either jumps progress
 * to the target or runs a two-part overshoot-and-settle animation whose updates go to
 * SpringStepBarAnimatorListener.
 */
package cn.ixmetec.hxhapp.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.ixmetec.hxhapp.R;
import unnamed.SpringStepBarAnimatorListener;

public class SpringStepBar extends View {

    public int  stepCount = 3;
    public static final int DEFAULT_STEP = 0;

    public int  currentStep = 0;
    public boolean failed = false;

    public float progress = 0f;

    public final Paint stepPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint failedPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only one animation is held at a time; a new step change or detaching cancels it.
     */
    public AnimatorSet runningAnimator;

    public SpringStepBar(Context context) {
        super(context);
        initPaints();
    }

    public SpringStepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SpringStepBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        stepPaint.setColor(getContext().getColor(R.color.border));
        progressPaint.setColor(getContext().getColor(R.color.brand_primary));
        highlightPaint.setColor(getContext().getColor(R.color.brand_primary));
        failedPaint.setColor(getContext().getColor(R.color.md_theme_error));
    }

    public void setStepCount(int count) {
        // Counts below one are ignored, so at least one segment is drawn.
        if (count < 1) return;
        this.stepCount = count;
        invalidate();
    }

    public void setCompletedSteps(int step) {
        // Keeps the current failed flag; setFailed likewise keeps the current step.
        animateToStep(step, failed);
    }

    public void setFailed(boolean failed) {
        animateToStep(currentStep, failed);
    }

    public final void animateToStep(int targetStep, boolean targetFailed) {
        // Clamped to 0..stepCount, so 5 on a 3-step bar becomes 3 and -1 becomes 0.
        targetStep = Math.max(0, Math.min(targetStep, stepCount));
        boolean changed = (targetStep != currentStep) || (targetFailed != this.failed);
        // State is stored before the early return; onDraw uses currentStep and failed directly
        // while progress catches up.
        this.currentStep = targetStep;
        this.failed = targetFailed;
        if (!changed) return;

        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }

        float animScale;
        try {
            // Follows the system animator duration scale; if the setting cannot be read, normal
            // speed is assumed.
            animScale = Settings.Global.getFloat(
                    getContext().getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        } catch (Exception e) {
            animScale = 1f;
        }
        // Jump without animation when animations are off, on failure or when moving backwards
        if (animScale == 0f || failed || targetStep <= progress) {
            progress = targetStep;
            invalidate();
            return;
        }

        // Spring effect: overshoot past the target, then settle back
        float overshoot = Math.min((targetStep - progress) * 0.1f + targetStep + 0.1f, stepCount);

        ValueAnimator up = ValueAnimator.ofFloat(progress, overshoot);
        up.setDuration(150);
        up.setInterpolator(new DecelerateInterpolator(1.4f));
        up.addUpdateListener(new SpringStepBarAnimatorListener(this, (byte) 0));

        ValueAnimator back = ValueAnimator.ofFloat(overshoot, (float) targetStep);
        back.setDuration(260);
        back.setInterpolator(new AccelerateDecelerateInterpolator());
        back.addUpdateListener(new SpringStepBarAnimatorListener(this, (byte) 1));

        runningAnimator = new AnimatorSet();
        // The 150 ms rise and the 260 ms settle play one after the other.
        runningAnimator.playSequentially(up, back);
        runningAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 300 px, density 2 and three segments give 6 px gaps and 96 px segments
        // starting at 0, 102 and 204.
        int   segments   = Math.max(stepCount, 1);
        float gapDp      = 3f;
        float gapPx      = gapDp * getResources().getDisplayMetrics().density;
        float totalGap   = gapPx * (segments - 1);
        float segmentW   = (getWidth() - totalGap) / segments;
        // If the gaps leave no room for segments, nothing is drawn.
        if (segmentW <= 0f) return;

        // Using half the height as the corner radius gives pill-shaped ends.
        float radius = getHeight() / 2f;

        for (int i = 0; i < segments; i++) {
            float left = i * (segmentW + gapPx);

            if (failed && i >= currentStep) {
                // Alpha goes back to 255 afterwards because the same paint fills the failed
                // segment below.
                failedPaint.setAlpha(64);
                canvas.drawRoundRect(left, 0, left + segmentW, getHeight(),
                        radius, radius, failedPaint);
                failedPaint.setAlpha(255);
            } else if (i == currentStep && currentStep < stepCount) {
                highlightPaint.setAlpha(48);
                canvas.drawRoundRect(left, 0, left + segmentW, getHeight(),
                        radius, radius, highlightPaint);
                highlightPaint.setAlpha(255);
            } else {
                canvas.drawRoundRect(left, 0, left + segmentW, getHeight(),
                        radius, radius, stepPaint);
            }

            // Each segment takes its share of progress: at 1.5, segment 0 is full, segment 1 half
            // filled and segment 2 empty.
            float fill = Math.max(0f, Math.min(1f, progress - i));
            if (fill > 0f) {
                // When the bar has failed, the last completed segment is filled in the error
                // colour instead of the brand colour.
                Paint fillPaint = (failed && i == currentStep - 1) ? failedPaint : progressPaint;
                canvas.drawRoundRect(left, 0, left + segmentW * fill, getHeight(),
                        radius, radius, fillPaint);
            }
        }
    }
}
