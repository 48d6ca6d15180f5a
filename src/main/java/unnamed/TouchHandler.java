/*
 * Tracks a drag on the slider with a VelocityTracker kept on the SettingsActivity. A down cancels
 * pending animations and starts a fresh tracker, and each move feeds it. An up or cancel adds the
 * last event, reads the horizontal speed, frees the tracker and passes the speed to onSliderFling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import cn.ixmetec.hxhapp.SettingsActivity;

/** Follows a drag on the expiry slider and, on release, hands its speed to the glide; the slider still handles the touch. */
public final class TouchHandler implements View.OnTouchListener {

    public final SettingsActivity activity;
    public final byte kind;

    public TouchHandler(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.cancelPendingAnimations();
                activity.velocityTracker = VelocityTracker.obtain();
                activity.velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (activity.velocityTracker != null) {
                    activity.velocityTracker.addMovement(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float velocityX = 0f;
                VelocityTracker tracker = activity.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(event);
                    // Units of 1000 give pixels per second; e.g. 300 px over the last 0.1 s reads
                    // as about 3000.
                    tracker.computeCurrentVelocity(1000);
                    velocityX = tracker.getXVelocity();
                    tracker.recycle();
                    // Cleared after recycle so a later move or release can't feed a tracker that
                    // was given back.
                    activity.velocityTracker = null;
                }
                // Reached on every up or cancel, with velocity 0 when no tracker was started.
                activity.onSliderFling(velocityX);
                break;
            }
            default:
                break;
        }
        // Returning false leaves every event to the slider's own touch handling.
        return false;
    }

}
