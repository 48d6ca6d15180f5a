/*
 * Shows and hides the soft keyboard through a WindowInsetsController, preferring an explicitly set
 * insetsController and otherwise using the view's own controller. Both methods pick the controller
 * this way. focusCurrentView always ends with the superclass call. hideKeyboard uses the
 * superclass behaviour only when no controller can be found.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeInsetsHelper extends MultiTypeHandler {
    public WindowInsetsController insetsController;
    public View view;

    @Override
    public final void focusCurrentView() {
        WindowInsetsController windowInsetsController;
        View view2 = this.view;
        if (view2 != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view2.getContext().getSystemService("input_method")).isActive();
        }
        // With neither insetsController nor view set, the IME show step is skipped and only the
        // superclass call runs.
        WindowInsetsController windowInsetsController2 = this.insetsController;
        if (windowInsetsController2 == null) {
            if (view2 != null) {
                windowInsetsController = view2.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        } else {
            windowInsetsController = windowInsetsController2;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.focusCurrentView();
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view2 = this.view;
        WindowInsetsController windowInsetsController2 = this.insetsController;
        if (windowInsetsController2 == null) {
            if (view2 != null) {
                windowInsetsController = view2.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        } else {
            windowInsetsController = windowInsetsController2;
        }
        // When a controller exists, the superclass hideKeyboard is never reached, because this
        // branch returns after hiding through the controller.
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeControlListener listener = new ImeControlListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // The flag starts false and is read right after the listener is added. Unless it is
            // already true by then, and provided a view exists, the keyboard is also hidden
            // through InputMethodManager using the view's window token.
            if (!atomicBoolean.get() && view2 != null) {
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view2.getWindowToken(), 0);
            }
            // Removing the listener before hide limits it to the short window between its
            // registration and this line.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    public ImeInsetsHelper(Object obj, byte b) {
        super(obj, b);
    }
}
