/*
 * A FrameLayout that claims every touch and generic motion event it is offered, so those events do
 * not pass on to views behind it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchConsumingFrameLayout extends FrameLayout {

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // Reached only for events no child has consumed; returning true stops them here.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public TouchConsumingFrameLayout(Context context) {
        super(context);
    }
}
