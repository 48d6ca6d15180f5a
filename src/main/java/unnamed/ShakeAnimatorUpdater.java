package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * An animator update listener that shakes a view horizontally.
 */
public final class ShakeAnimatorUpdater
        implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The target view to shake.
     */
    private final View target;

    /**
     * The amplitude of the shake animation.
     */
    private final float amplitude;

    /**
     * Create a new shake animation for the target view.
     *
     * @param target    the target view
     * @param amplitude the animation amplitude
     */
    public ShakeAnimatorUpdater(View target, float amplitude) {
        this.target = target;
        this.amplitude = amplitude;
    }

    /**
     * Animate a shake translation for the target view.
     * <p>
     * The animation value should be defined to vary between 0 and 1.
     *
     * @param valueAnimator the updated value animator
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = (Float) valueAnimator.getAnimatedValue();
        double sinusoidalValue = Math.sin(animatedFraction * Math.PI * 5);
        float translation = (float) (sinusoidalValue * amplitude * (1f - animatedFraction));

        target.setTranslationX(translation);
    }
}
