package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Once a hide animation ends, hides the view and gives back its wrap-content height for the next
 * time it shows.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final byte kind;

    public HideAnimatorListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.view.setLayoutParams(params);
    }
}
