/*
 * Sets light or dark status and navigation bar icons through the insets controller taken from the
 * window. The window itself is kept as well.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** System bar control for API 35 and later, where only the insets controller sets the bar appearance. */
public class WindowInsetsControllerApi35 extends WindowInsetsControllerImpl {

    public WindowInsetsControllerApi35(Window window, MultiTypeHolder hostCallbacks) {
        super(window.getInsetsController(), hostCallbacks);
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean isLight) {
        // The mask limits the change to this one appearance flag. Passing 0 clears that flag and
        // leaves the other appearance bits as they are.
        insetsController.setSystemBarsAppearance(isLight ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void setLightNavigationBars(boolean isLight) {
        insetsController.setSystemBarsAppearance(isLight ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
