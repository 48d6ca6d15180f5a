package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the change animation of one holder (kind 0 the old one fading out, kind 1 the new one
 * fading in): the animator is told when it starts and ends, and the view is reset at the end.
 */
public final class ChangeAnimListener extends AnimatorListenerAdapter {
    public final ItemChangeAnimator animator;
    public final ItemChangeInfo change;
    public final ViewPropertyAnimator animation;
    public final View view;
    public final byte kind;

    public ChangeAnimListener(ItemChangeAnimator animator, ItemChangeInfo change, ViewPropertyAnimator animation, View view, byte kind) {
        this.animator = animator;
        this.change = change;
        this.animation = animation;
        this.view = view;
        this.kind = kind;
    }

    private RecyclerView.ViewHolder holder() {
        return kind == 0 ? change.oldHolder : change.newHolder;
    }

    @Override
    public void onAnimationStart(Animator a) {
        animator.dispatchChangeStarting(holder(), kind == 0);
    }

    @Override
    public void onAnimationEnd(Animator a) {
        animation.setListener(null);
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        RecyclerView.ViewHolder holder = holder();
        animator.dispatchChangeFinished(holder, kind == 0);
        animator.changeAnimations.remove(holder);
        if (!animator.isRunning() && animator.changeAnimations.isEmpty()) {
            animator.dispatchAnimationsFinished();
        }
    }
}
