/*
 * Shows and hides system bars, and sets immersive behaviour, by editing the decor view's system UI
 * visibility flags. Type bit 1 stands for the status bar and bit 2 for the navigation bar. The
 * light bar setters do nothing here.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** System bar control through the decor view's flags, for releases before API 30. */
public class WindowInsetsControllerBase extends SystemBarsController {

    public final Window window;
    public final MultiTypeHolder hostCallbacks;

    public WindowInsetsControllerBase(Window window, MultiTypeHolder hostCallbacks) {
        this.window = window;
        this.hostCallbacks = hostCallbacks;
    }

    /**
     * Only the given bits change. For example, current 0x4 with flags 0x2 gives 0x6 when on, and
     * 0x4 when off.
     */
    public final void setFlags(int flags, boolean on) {
        View decorView = window.getDecorView();
        int current = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? current | flags : current & ~flags);
    }

    @Override
    public void hideBars(int types) {
        if ((types & 1) != 0) {
            // The status bar is hidden through both the window's fullscreen flag and the decor
            // flag. showBars clears the same pair.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFlags(View.SYSTEM_UI_FLAG_FULLSCREEN, true);
        }
        if ((types & 2) != 0) {
            setFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
        }
    }

    @Override
    public void showBars(int types) {
        if ((types & 1) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFlags(View.SYSTEM_UI_FLAG_FULLSCREEN, false);
        }
        if ((types & 2) != 0) {
            setFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, false);
        }
    }

    @Override
    public void setLightNavigationBars(boolean isLight) {
    }

    @Override
    public void setLightStatusBars(boolean isLight) {
    }

    @Override
    public void setImmersiveMode() {
        // The plain immersive flag is cleared before the sticky one is set, so only sticky
        // immersive ends up on.
        setFlags(View.SYSTEM_UI_FLAG_IMMERSIVE, false);
        setFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
    }
}
