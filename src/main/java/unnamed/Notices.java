package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of a screen: errors stay longer than successes.
 */
public final class Notices {
    public static void showError(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSuccess(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showNotice(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
