/*
 * Callback contract that receives the animator on each update together with the target view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimationUpdateListener {
    void applyAnimationUpdate(ValueAnimator animation, View view);
}
