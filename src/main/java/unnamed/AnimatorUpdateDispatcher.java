package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator updates picked by kind: kind 2 slides a label in from 30 px to its left as the animation
 * runs, kind 7 scales a text view to the animated value, kind 3 moves a tab's left and right padding
 * to it.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 2:
                ((View) target).setTranslationX((1.0f - animation.getAnimatedFraction()) * -30.0f);
                return;
            case 7: {
                float scale = (Float) animation.getAnimatedValue();
                ((View) target).setScaleX(scale);
                ((View) target).setScaleY(scale);
                return;
            }
            default: {
                View view = (View) target;
                int padding = (Integer) animation.getAnimatedValue();
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
        }
    }
}
