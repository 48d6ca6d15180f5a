package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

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
     * Kind 0 acts on the layout's refreshing and notify flags; any other kind starts a reset
     * animation. The served layout keeps these fields and methods to itself.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        byte b = this.kind;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        try {
            switch (b) {
                case 0:
                    // When mRefreshing is clear, only reset() runs and nothing is started.
                    if ((Boolean) FieldUtils.readField(swipeRefreshLayout, "mRefreshing", true)) {
                        CircularProgressDrawable progress = (CircularProgressDrawable) FieldUtils.readField(swipeRefreshLayout, "mProgress", true);
                        progress.setAlpha(255);
                        progress.start();
                        // The listener is called only when mNotify is set, and it may be null.
                        if ((Boolean) FieldUtils.readField(swipeRefreshLayout, "mNotify", true)) {
                            SwipeRefreshLayout.OnRefreshListener refreshListener = (SwipeRefreshLayout.OnRefreshListener) FieldUtils.readField(swipeRefreshLayout, "mListener", true);
                            if (refreshListener != null) {
                                refreshListener.onRefresh();
                            }
                        }
                        // Records the circle's top after the animation, for later offset use.
                        View circle = (View) FieldUtils.readField(swipeRefreshLayout, "mCircleView", true);
                        FieldUtils.writeField(swipeRefreshLayout, "mCurrentTargetOffsetTop", circle.getTop(), true);
                        break;
                    } else {
                        MethodUtils.invokeMethod(swipeRefreshLayout, true, "reset");
                        break;
                    }
                default:
                    // The new animation is stored in mScaleDownAnimation before starting, so the
                    // layout keeps a handle to it.
                    ResetAnimation resetAnimation = new ResetAnimation(swipeRefreshLayout, (byte) 1);
                    FieldUtils.writeField(swipeRefreshLayout, "mScaleDownAnimation", resetAnimation, true);
                    resetAnimation.setDuration(150L);
                    View circleView = (View) FieldUtils.readField(swipeRefreshLayout, "mCircleView", true);
                    // The listener is dropped before the current animation is cleared and the reset
                    // one started.
                    FieldUtils.writeField(circleView, "mListener", null, true);
                    circleView.clearAnimation();
                    circleView.startAnimation(resetAnimation);
                    break;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
