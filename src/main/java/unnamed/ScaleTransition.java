/*
 * Drives a back-gesture style shrink of a view. applyTransition scales the view down by fixed
 * pixel amounts, read from dimension resources, as progress grows. It keeps the bottom edge fixed
 * and counter-scales the children vertically. createScaleUpAnimator builds an animation that
 * returns the view and each child to scale 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MaterialBackAnimationHelper;

public final class ScaleTransition extends MaterialBackAnimationHelper<View> {
    public final float offsetX;
    public final float offsetY;

    public ScaleTransition(View view) {
        super(view);
        Resources resources = view.getResources();
        this.offsetX = resources.getDimension(2131165562);
        this.offsetY = resources.getDimension(2131165563);
    }

    public final AnimatorSet createScaleUpAnimator() {
        AnimatorSet scaleSet = new AnimatorSet();

        View view = this.view;
        // Targets 1.0 on both axes for the view but only Y for children, because applyTransition
        // changes only the children's Y scale.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, (Property) View.SCALE_X, 1.0F);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, (Property) View.SCALE_Y, 1.0F);
        scaleSet.playTogether(animX, animY);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);

                ObjectAnimator childAnim = ObjectAnimator.ofFloat(child, (Property) View.SCALE_Y, 1.0F);
                scaleSet.playTogether(childAnim);
            }
        }

        scaleSet.setInterpolator(new FastOutSlowInInterpolator());
        return scaleSet;
    }

    /**
     * Example after interpolation with fraction 1: width 400 and offsetX 20 give scaleX 0.95, and
     * height 800 and offsetY 16 give scaleY 0.98.
     */
    public final void applyTransition(float fraction) {
        fraction = interpolateProgress(fraction);
        View view = this.view;
        float width = (float) view.getWidth();
        float bottom = (float) view.getHeight();
        // An unmeasured view is skipped, which avoids dividing by a zero size.
        if (width <= 0.0F || bottom <= 0.0F) {
            return;
        }

        float scaleX = this.offsetX / width;
        float scaleY = this.offsetY / bottom;
        scaleX = AnimationUtils.lerp(0.0F, scaleX, fraction);
        fraction = AnimationUtils.lerp(0.0F, scaleY, fraction);
        scaleX = 1.0F - scaleX;
        fraction = 1.0F - fraction;
        if (!Float.isNaN(scaleX) && !Float.isNaN(fraction)) {
            view.setScaleX(scaleX);
            // With the pivot at the bottom, the view shrinks toward its bottom edge.
            view.setPivotY(bottom);
            view.setScaleY(fraction);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    // A pivot of minus the child's top puts it at the parent's top edge in the
                    // child's coordinates.
                    float top = (float) (-child.getTop());
                    child.setPivotY(top);
                    // Dividing by the parent's Y scale makes the child's net vertical scale equal
                    // scaleX. In the example above, 0.95/0.98 is about 0.969. A zero parent scale
                    // falls back to 1.
                    child.setScaleY(fraction != 0.0F ? scaleX / fraction : 1.0F);
                }
            }
        }
    }
}
