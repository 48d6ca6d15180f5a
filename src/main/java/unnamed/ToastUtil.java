/*
 * Every public method ends in the four-argument show, which drops a null context or message and
 * otherwise shows a plain Toast. The two-argument helpers all pass withIcon false and
 * LENGTH_SHORT, and the four-argument ones pass their arguments through unchanged, so the helper's
 * name doesn't change how the toast looks.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen, each kind a plain Toast. */
public abstract class ToastUtil {

    /** Shows the message for the given Toast duration; withIcon is kept for the callers that pass it. */
    public static void show(Context context, String message, boolean withIcon, int duration) {
        // Unlike ToastManager.show, empty or blank text passes this check and is still handed to
        // Toast.makeText.
        if (context == null || message == null) {
            return;
        }
        // Toast.makeText needs a thread with a Looper, and nothing here switches threads, so
        // callers must already be on such a thread.
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Each two-argument helper fixes withIcon false and LENGTH_SHORT, so showError, showSuccess
     * and the rest give the same toast.
     */
    public static void show(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showInfo(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showNotice(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, String message) {
        show(context, message, false, Toast.LENGTH_SHORT);
    }

    /**
     * These overloads forward all four arguments; duration goes to Toast.makeText as given.
     */
    public static void showError(Context context, String message, boolean withIcon, int duration) {
        show(context, message, withIcon, duration);
    }

    public static void showToast(Context context, String message, boolean withIcon, int duration) {
        show(context, message, withIcon, duration);
    }

    public static void showWithOptions(Context context, String message, boolean withIcon, int duration) {
        show(context, message, withIcon, duration);
    }

    public static void showStyled(Context context, String message, boolean withIcon, int duration) {
        show(context, message, withIcon, duration);
    }
}
