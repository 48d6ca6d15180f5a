package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * An animation of a pull-to-refresh circle: kind 1 scales it down, from full size to nothing.
 */
public final class ResetAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final byte kind;

    public ResetAnimation(SwipeRefreshLayout layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        try {
            // the served layout keeps its progress setter to itself
            MethodUtils.invokeMethod(layout, true, "setAnimationProgress", 1.0f - interpolatedTime);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
