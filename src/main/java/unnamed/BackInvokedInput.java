/*
 * Bridges the platform back gesture into a Dispatcher: the callback forwards each back event to
 * whatever dispatcher this input currently belongs to, doing nothing when there is none, and
 * onEnabledChanged registers or unregisters it with the window's OnBackInvokedDispatcher as back
 * handling turns on and off.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * The platform's back events as an input: while some subscription takes back events a callback is
 * registered with the window's OnBackInvokedDispatcher at the given priority.
 */
public final class BackInvokedInput extends DispatcherInput {
    public final OnBackInvokedDispatcher platformDispatcher;
    public final int platformPriority;
    public final OnBackInvokedCallback callback;
    /**
     * Tracks registration so that repeated enable or disable calls register or unregister the
     * callback at most once.
     */
    public boolean registered;

    public BackInvokedInput(OnBackInvokedDispatcher platformDispatcher, int platformPriority) {
        this.platformDispatcher = platformDispatcher;
        this.platformPriority = platformPriority;
        this.callback = () -> {
            Dispatcher owner = this.dispatcher;
            if (owner != null) {
                owner.onBack();
            }
        };
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled && !registered) {
            platformDispatcher.registerOnBackInvokedCallback(platformPriority, callback);
            registered = true;
        } else if (!enabled && registered) {
            platformDispatcher.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }

    @Override
    public void onRemoved(boolean z) {
        onEnabledChanged(false);
    }
}
