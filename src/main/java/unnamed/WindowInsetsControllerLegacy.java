/*
 * Adds light status and navigation bar icons to the flag-based controller by toggling the decor
 * view's light bar flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** System bar control for API 23 to 29: light status and navigation bar icons through the decor flags. */
public class WindowInsetsControllerLegacy extends WindowInsetsControllerBase {

    public WindowInsetsControllerLegacy(Window window, MultiTypeHolder hostCallbacks) {
        super(window, hostCallbacks);
    }

    @Override
    public void setLightStatusBars(boolean isLight) {
        // For a light bar, the window is made to draw its own bar backgrounds and not be
        // translucent before the decor flag is set. Turning light off changes only the decor flag
        // and leaves the window flags as they are.
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isLight);
    }

    @Override
    public void setLightNavigationBars(boolean isLight) {
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLight);
    }
}
