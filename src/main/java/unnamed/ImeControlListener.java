/*
 * Keeps a shared flag current from the insets controller's callbacks, so other code can read
 * whether the IME is controllable without asking the controller.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether the window's inset controller can currently control the IME insets.
 */
public final class ImeControlListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    public ImeControlListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // True only when the mask holds the IME type bit; any other types in the mask are ignored.
        this.imeControllable.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
