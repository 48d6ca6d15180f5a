package unnamed;

import android.view.View;

/**
 * Accessibility help for icon buttons: puts a description back on the view so that it is read out
 * again.
 */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    public static void applyDescription(View view, CharSequence description) {
        view.setContentDescription(description);
    }
}
