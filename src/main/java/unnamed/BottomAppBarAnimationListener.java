/*
 * Defers a call on a bottom app bar until an animation has run to completion. It holds the bar,
 * the menu view, the alignment mode and the animate flag. When the animator ends, it passes these
 * to the bar's K method with false as the last argument, but not if the animator reported a cancel
 * first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    /**
     * This flag is never reset, so one instance serves one animation run. Android animators call
     * onAnimationEnd after onAnimationCancel, and this flag keeps that end callback from acting.
     */
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final boolean animate;
    public final int alignmentMode;

    public BottomAppBarAnimationListener(final BottomAppBar bottomAppBar, final ActionMenuView menuView, final int alignmentMode, final boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.alignmentMode = alignmentMode;
        this.animate = animate;
    }

    @Override
	public final void onAnimationCancel(final Animator animation) {
        cancelled = true;
    }

    @Override
	public final void onAnimationEnd(final Animator animation) {
        if (!cancelled)
            bottomAppBar.K(menuView, alignmentMode, animate, false);
    }
}
