/*
 * Sends all toasts through one lazily made instance: show drops blank text and text repeated
 * within two seconds, records when each text was accepted, and builds a Runnable that cancels the
 * previous toast and shows the new one. That Runnable runs at once on the main thread, or is
 * posted to a main-looper Handler from any other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shows one toast at a time for the whole app: a new message replaces the one on screen, and the
 * same text is not repeated within two seconds.
 */
public final class ToastManager {
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 2;
    public static ToastManager instance;

    public Object currentToast;
    public final Object handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each accepted message text to the time in ms it was last accepted.
     */
    public final Object recentMessages = new ConcurrentHashMap();
    public int shownCount;

    /**
     * Synchronized so two threads calling first at the same moment can't make two instances.
     */
    public static synchronized ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    public void show(Context context, String message) {
        show(context, TYPE_INFO, message);
    }

    public void showSuccess(Context context, String message) {
        show(context, TYPE_SUCCESS, message);
    }

    public void showError(Context context, String message) {
        show(context, TYPE_ERROR, message);
    }

    /**
     * Does nothing without a context or text. Errors stay on screen longer than other messages.
     */
    public void show(Context context, int type, String message) {
        if (context == null || message == null || message.trim().isEmpty()) {
            return;
        }
        ConcurrentHashMap<String, Long> recent = (ConcurrentHashMap<String, Long>) this.recentMessages;
        long now = System.currentTimeMillis();
        Long last = recent.get(message);
        // Example: text shown at 1000 ms is dropped at 2500 ms (1500 < 2000), and its time stays
        // 1000; at 3000 ms the gap is 2000, so it shows and its time becomes 3000.
        if (last != null && now - last < 2000L) {
            return;
        }
        recent.put(message, now);
        // The application context is kept so the Runnable doesn't hold the caller, which may be an
        // activity.
        Context appContext = context.getApplicationContext();
        Runnable showToast = () -> {
            // currentToast and shownCount are touched only inside this Runnable, which runs on the
            // main thread on both paths.
            Toast previous = (Toast) this.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            Toast toast = Toast.makeText(appContext, message, type == TYPE_ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            this.currentToast = toast;
            this.shownCount++;
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            ((Handler) this.handler).post(showToast);
        }
    }
}
