package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ElevationUtils {

    /**
     * No-op when the drawable has no overlay or the overlay is off. Otherwise it sums the
     * elevation of every ancestor View, e.g. parents at 2 and 4 give 6. The drawable is updated
     * only when that sum changes.
     */
    public static void updateShadowElevation(View view, ElevatedShapeDrawable shapeDrawable) {
        ElevationOverlay overlay = shapeDrawable.drawableState.elevationOverlay;
        if (overlay == null) {
            return;
        }
        if (!overlay.enabled) {
            return;
        }
        float accumulatedElevation = 0.0f;
        for (ViewParent viewParent = view.getParent(); viewParent instanceof View;
             viewParent = viewParent.getParent()) {
            accumulatedElevation += ((View) viewParent).getElevation();
        }
        if (shapeDrawable.drawableState.parentAbsoluteElevation != accumulatedElevation) {
            shapeDrawable.drawableState.parentAbsoluteElevation = accumulatedElevation;
            shapeDrawable.updateZ();
        }
    }

    public static void setBackgroundElevation(ViewGroup viewGroup, float z) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable) background).setElevation(z);
        }
    }

    public static void updateBackgroundShadow(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            updateShadowElevation(viewGroup, (ElevatedShapeDrawable) background);
        }
    }

    /**
     * 1 gives a CutCorner; 0 and every other value give a RoundedCorner.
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
