/*
 * Update listener that moves a view as the animated fraction f runs from 0 to 1. Translation X
 * goes linearly from startWidth to -targetWidth. Translation Y follows startHeight plus slope
 * times f squared. Rotation goes to -10 degrees, scale goes to 0.6, and alpha goes from
 * targetColor to 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewEntranceAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float startWidth; public final float targetWidth; public final View view; public final float slope; public final float startHeight;
    public final float startRotation; public final float startHSV; public final float targetColor;
    public ViewEntranceAnimator(float startWidth, float targetWidth, View view, float startHeight, float slope, float startRotation, float startSchedule, float targetColor) {
        this.startWidth = startWidth;
        this.targetWidth = targetWidth;
        this.view = view;
        this.startHeight = startHeight;
        this.slope = slope;
        this.startRotation = startRotation;
        this.startHSV = startSchedule;
        this.targetColor = targetColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator progress) {
        // The cast needs a Float animated value, as a float ValueAnimator gives.
        float animatedValue = (float)progress.getAnimatedValue();
        // With startWidth 100 and targetWidth 50, f 0.5 gives (-150) × 0.5 + 100 = 25.
        this.view.setTranslationX((-this.targetWidth - this.startWidth) * animatedValue + this.startWidth);
        // With slope 200 and startHeight 0, f 0.5 gives 50, so the curve speeds up toward the end.
        this.view.setTranslationY(this.slope * animatedValue * animatedValue + this.startHeight);
        this.view.setRotation((-10.0f - this.startRotation) * animatedValue + this.startRotation);
        float pPIncrease = 0.60f;
        // Linear from startHSV at f 0 to 0.6 at f 1, applied to both axes.
        float animatorPct = (pPIncrease - this.startHSV) * animatedValue + this.startHSV;
        this.view.setScaleX(animatorPct);
        this.view.setScaleY(animatorPct);
        // Equals targetColor × (1 - f), e.g. 1.0 at f 0.25 gives 0.75.
        this.view.setAlpha(0.0f - this.targetColor * animatedValue + this.targetColor);
    }
}
