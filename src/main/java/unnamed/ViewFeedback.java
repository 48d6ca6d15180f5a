package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Touch and error feedback on the form's views. */
public abstract class ViewFeedback {

    /** The view shrinks a little while pressed; the touch is still handled by the view. */
    @SuppressLint("ClickableViewAccessibility")
    public static void attach(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().cancel();
                v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80L).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().cancel();
                v.animate().scaleX(1f).scaleY(1f).setDuration(120L).start();
            }
            return false;
        });
    }

    public static void attach(View... views) {
        for (View view : views) {
            attach(view);
        }
    }

    /** Dims the view briefly and brings it back, drawing the eye to a field with an error. */
    public static void highlight(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setAlpha(0.4f);
        view.animate().alpha(1f).setDuration(400L).start();
    }
}
