/*
 * Wraps an existing touch listener so that each finger lift is reported as an event. A parameter
 * bundle is built from the tracked views, and its dispatch is queued on a shared executor. Every
 * touch is then passed on to the wrapped listener.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class TrackedTouchListener implements View.OnTouchListener {
    public WeakReference targetViewRef;
    public WeakReference hostViewRef;
    public ViewHolderRef eventSpec;
    public boolean reported;
    public View.OnTouchListener originalListener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only action 1, MotionEvent.ACTION_UP, is reported.
        if (event.getAction() == 1) {
            ViewHolderRef eventSpec = this.eventSpec;
            if (eventSpec != null) {
                String eventName = eventSpec.eventName;
                // Either weak reference may already be cleared, in which case get() passes null
                // on.
                BaseBundle parameters = ActivityViewMatcher.buildParameters(eventSpec, (View) this.targetViewRef.get(), (View) this.hostViewRef.get());
                if (parameters.containsKey("_valueToSum")) {
                    // The value arrives as a string and is stored back under the same key as a
                    // double.
                    parameters.putDouble("_valueToSum", ValueParser.parseDouble(parameters.getString("_valueToSum")));
                }

                parameters.putString("_is_fb_codeless", "1");
                AppContext.getExecutor().execute(new DispatchTask3(eventName, parameters, (byte) 18));
            }
        }

        View.OnTouchListener originalListener = this.originalListener;
        // Returns false when there is no wrapped listener.
        return originalListener != null && originalListener.onTouch(view, event);
    }
}
