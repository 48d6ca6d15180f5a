package unnamed;

import android.view.animation.Interpolator;

/** An interpolator that says when its motion has settled and by how much its output is shifted. */
public interface StoppableInterpolator extends Interpolator {
    float getOffset();

    boolean isSettled();
}
