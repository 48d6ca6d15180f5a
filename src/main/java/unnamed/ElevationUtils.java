/*
 * Helpers that keep a Material shape drawable's elevation data in step with its view, plus a
 * picker for a corner treatment by number. updateBackgroundShadow and setBackgroundElevation do
 * nothing unless the background is a MaterialShapeDrawable. updateShadowElevation does nothing
 * unless that drawable has its elevation overlay enabled.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ElevationUtils {

    public static void updateShadowElevation(View view, MaterialShapeDrawable shapeDrawable) {
        if (!shapeDrawable.isElevationOverlayEnabled()) {
            return;
        }
        float accumulatedElevation = 0.0f;
        // Adds up the elevation of each ancestor that is a View and stops at the first parent that
        // is not one; for example, parents at 4 and 2 give 6.
        for (ViewParent viewParent = view.getParent(); viewParent instanceof View;
             viewParent = viewParent.getParent()) {
            accumulatedElevation += ((View) viewParent).getElevation();
        }
        // Writes only when the sum has changed.
        if (shapeDrawable.getParentAbsoluteElevation() != accumulatedElevation) {
            shapeDrawable.setParentAbsoluteElevation(accumulatedElevation);
        }
    }

    public static void setBackgroundElevation(ViewGroup viewGroup, float z) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(z);
        }
    }

    public static void updateBackgroundShadow(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateShadowElevation(viewGroup, (MaterialShapeDrawable) background);
        }
    }

    /**
     * Input 1 yields a CutCorner; 0 and every other value yield a RoundedCorner.
     */
    public static SemicircleShape createStrategy(int i) {
        if (i == 0) {
            return new RoundedCorner();
        }
        if (i != 1) {
            return new RoundedCorner();
        }
        return new CutCorner();
    }
}
