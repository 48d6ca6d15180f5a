/*
 * Animator listener that ends an animation as soon as it is cancelled, so the animation jumps to
 * its final values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelEndingListener extends AnimatorListenerAdapter {
   @Override
   public final void onAnimationCancel(Animator animator) {
      animator.end();
   }
}
