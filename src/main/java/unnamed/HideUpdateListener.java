/*
 * Shrinks a view on each animator frame by setting its layout height to the starting height times
 * the animated fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrinks a view's height with a hide animation running from 1 to 0.
 */
public final class HideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int startHeight;
    public final byte kind;

    public HideUpdateListener(View view, int startHeight, byte kind) {
        this.view = view;
        this.startHeight = startHeight;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an int animator would make this cast throw.
        float fraction = (Float) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        // The cast truncates toward zero: a 300-pixel start at fraction 0.5 gives 150, and at
        // 0.001 gives 0.
        params.height = (int) (this.startHeight * fraction);
        this.view.setLayoutParams(params);
    }
}
