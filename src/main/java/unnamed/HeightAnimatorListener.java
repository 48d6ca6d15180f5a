package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ends a height animation of an expandable section: kind 1 (expanded) lets the view wrap its
 * content again, kind 2 (collapsed) also hides it.
 */
public final class HeightAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final byte kind;

    public HeightAnimatorListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
    }
}
