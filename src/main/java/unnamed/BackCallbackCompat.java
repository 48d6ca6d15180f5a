/*
 * Thin helpers for the platform back API: one casts any object to a back callback, the other
 * registers a handler on a dispatcher, passing 1000000 as the priority.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback handler) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, handler);
    }
}
