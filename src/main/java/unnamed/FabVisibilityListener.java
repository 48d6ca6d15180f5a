/*
 * Animation listener for an extended floating action button: a start shows it, and an end hides it
 * unless that run was cancelled. The running animator is shared through AnimationHolder, so each
 * new start cancels the one before.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabVisibilityListener extends VisibilityAnimatorListenerBase {
    public boolean cancelled;
    public final ExtendedFloatingActionButton button;

    public FabVisibilityListener(ExtendedFloatingActionButton extendedFloatingActionButton, AnimationHolder animationHolder) {
        super(extendedFloatingActionButton, animationHolder);
        this.button = extendedFloatingActionButton;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        // Clearing the holder lets the next start find nothing to cancel; c0 is reset even after a
        // cancel, but the view is set to GONE only after a normal finish.
        animationHolder.currentAnimator = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.c0 = 0;
        if (this.cancelled) {
            return;
        }
        extendedFloatingActionButton.setVisibility(8);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationHolder animationHolder = this.animationHolder;
        Animator animator2 = (Animator) animationHolder.currentAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        animationHolder.currentAnimator = animator;
        // Cleared after cancelling the older animator, so a cancel recorded for an earlier run
        // cannot stop this one from hiding the button.
        this.cancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.c0 = 1;
    }

    @Override
    public final void hide() {
        this.button.setVisibility(8);
    }

    @Override
    public final boolean isShowing() {
        FabProperty fabProperty = ExtendedFloatingActionButton.s1;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        int visibility = extendedFloatingActionButton.getVisibility();
        byte state = extendedFloatingActionButton.c0;
        // Visible with c0 of 1 gives true and with any other c0 false; not visible gives true
        // unless c0 is 2.
        return visibility == 0 ? state == 1 : state != 2;
    }
}
