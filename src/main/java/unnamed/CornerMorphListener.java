package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

/** While the floating bar pulses, its corners go from the pressed pill shape back to the resting radius and the chip fades in. */
public final class CornerMorphListener implements ValueAnimator.AnimatorUpdateListener {

    public final int width;
    public final float pressedRadius;
    public final int height;
    public final float restRadius;
    public final GradientDrawable bubble;
    public final GradientDrawable chip;

    public CornerMorphListener(int width, float pressedRadius, int height, float restRadius, GradientDrawable bubble, GradientDrawable chip) {
        this.width = width;
        this.pressedRadius = pressedRadius;
        this.height = height;
        this.restRadius = restRadius;
        this.bubble = bubble;
        this.chip = chip;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        bubble.setCornerRadius(pressedRadius + (restRadius - pressedRadius) * fraction);
        if (chip != null) {
            chip.setAlpha(Math.round(255 * fraction));
        }
    }
}
