package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Ends a collapse: the view is hidden and given back its wrap-content height for the next time it shows. */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final View view;
    public final byte kind;

    public ViewAnimatorListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
    }
}
