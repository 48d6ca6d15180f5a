/*
 * Callback base for a view drag helper. Subclasses must decide which child may be captured, react
 * to position changes and to release, and clamp horizontal movement. The other hooks do nothing,
 * or return 0, unless they are overridden.
 */
package unnamed;

import android.view.View;

public abstract class ViewDragCallback {

    public abstract boolean tryCaptureView(View child, int pointerId);

    public void onViewDragStateChanged(int state) {
    }

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public void onEdgeTouched(int edgeFlags) {
    }

    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getMaxDragDistance() {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }
}
