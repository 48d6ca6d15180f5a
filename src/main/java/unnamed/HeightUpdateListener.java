package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drives a view's height from an animator: an int value is the height itself, a float value is the
 * share of the full height the view had when the animation began.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int fullHeight;
    public final byte kind;

    public HeightUpdateListener(View view, byte kind) {
        this(view, view.getHeight(), kind);
    }

    public HeightUpdateListener(View view, int fullHeight, byte kind) {
        this.view = view;
        this.fullHeight = fullHeight;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        int height = value instanceof Float ? Math.round(fullHeight * (Float) value) : ((Number) value).intValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
