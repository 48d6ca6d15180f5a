/*
 * Touch listener with a fixed policy per mode: 0 consumes every touch, 1 passes every touch on,
 * and any other mode gives the view focus if it lacks it and then still passes the touch on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FocusTouchListener implements View.OnTouchListener {

    public final byte mode;

    public FocusTouchListener(final byte mode) {
        this.mode = mode;
    }

    @Override public final boolean onTouch(final View v, final MotionEvent event) {
        switch (mode) {
            case 0:
                return true;

            case 1:
                return false;

            default: {
                if (!v.hasFocus()) v.requestFocus();
            } return false;
        }
    }
}
