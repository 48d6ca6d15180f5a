package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final byte kind;
    public final SwipeRefreshLayout layout;

    public SwipeAnimationListener(SwipeRefreshLayout swipeRefreshLayout, byte kind) {
        this.kind = kind;
        this.layout = swipeRefreshLayout;
    }

    private void onAnimation(Animation animation) {
    }

    private void onEnd(Animation animation) {
    }

    private void onRepeat(Animation animation) {
    }

    private void onStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Kind 0 acts on the layout's c and H flags; any other kind starts a reset animation.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        byte b = this.kind;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch (b) {
            case 0:
                // When c is clear, only l() runs and nothing is started.
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.z.setAlpha(255);
                    swipeRefreshLayout.z.start();
                    // The listener is called only when H is set, and it may be null.
                    if (swipeRefreshLayout.H) {
                        RefreshListener refreshListener = swipeRefreshLayout.b;
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    // Records the circle's top after the animation, for later offset use.
                    swipeRefreshLayout.n = swipeRefreshLayout.t.getTop();
                    break;
                } else {
                    swipeRefreshLayout.l();
                    break;
                }
            default:
                // The new animation is stored in C before starting, so the layout keeps a handle
                // to it.
                ResetAnimation resetAnimation = new ResetAnimation(swipeRefreshLayout, (byte) 1);
                swipeRefreshLayout.C = resetAnimation;
                resetAnimation.setDuration(150L);
                CircleView circleView = swipeRefreshLayout.t;
                // The listener is dropped before the current animation is cleared and the reset
                // one started.
                circleView.animationListener = null;
                circleView.clearAnimation();
                swipeRefreshLayout.t.startAnimation(swipeRefreshLayout.C);
                break;
        }
    }
}
