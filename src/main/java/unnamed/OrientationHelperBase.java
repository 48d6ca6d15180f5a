package unnamed;

import android.view.View;

/**
 * Measures and lays out a carousel's children along one orientation of its layout manager.
 */
public abstract class OrientationHelperBase {
    public final int orientation;

    public OrientationHelperBase(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getMaxScroll();

    public abstract int getPaddingStart();

    public abstract int getCurrentScroll();

    public abstract void layoutChild(View child, int start, int innerFrameSize);
}
