package unnamed;

import android.view.WindowInsetsController;

/** System bar appearance changes through the window's insets controller, for API 30 and up. */
public abstract class InsetsAppearanceHelper {

    /** Clears the given appearance flags, such as light status or navigation bars. */
    public static void clearAppearance(WindowInsetsController controller, int mask) {
        controller.setSystemBarsAppearance(0, mask);
    }

    /** Hidden bars come back for a moment on a swipe. */
    public static void setTransientBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
