package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator updates picked by kind; kind 3 moves a tab's left and right padding to the animated
 * value.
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
            default: {
                View view = (View) target;
                int padding = (Integer) animation.getAnimatedValue();
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
        }
    }
}
