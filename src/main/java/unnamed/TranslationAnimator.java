/*
 * Builds the translation animator for a view in a Visibility transition, or returns null when the
 * start and end points are equal.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

public abstract class TranslationAnimator {
    public static ObjectAnimator animateTranslation(View target, TransitionValues values, int viewPosX, int viewPosY, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, Visibility visibility) {
        float transX = target.getTranslationX();
        float transY = target.getTranslationY();
        // A stored position tag overrides the requested start point
        int[] position = (int[])values.view.getTag(2131297646);
        if (position != null) {
            // The start becomes the tag position relative to the view plus its current
            // translation: tag (120, 80), view position (100, 50) and translation (5, 0) give
            // start (25, 30).
            startX = (float)(position[0] - viewPosX) + transX;
            startY = (float)(position[1] - viewPosY) + transY;
        }

        // The view is placed at the start point before any animator exists, so it stays there even
        // when null is returned.
        target.setTranslationX(startX);
        target.setTranslationY(startY);
        if (startX != endX || startY != endY) {
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{startX, endX}), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{startY, endY}));
            // The listener gets the view's translation from before this call and is attached to
            // both the transition and the animator.
            ViewTranslateListener listener = new ViewTranslateListener(target, values.view, transX, transY);
            visibility.addListener(listener);
            anim.addListener(listener);
            anim.setInterpolator(interpolator);
            return anim;
        } else {
            return null;
        }
    }
}
