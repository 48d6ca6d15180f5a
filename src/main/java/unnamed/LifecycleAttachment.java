/*
 * Ties a SavedStateHandle to a lifecycle and a saved-state registry. attach adds this object as a
 * lifecycle observer and registers the handle's provider under tag. ON_DESTROY clears the attached
 * flag and removes the observer.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
    public final String tag;
    public final SavedStateHandle holder;
    public boolean attached;

    public LifecycleAttachment(String tag, SavedStateHandle holder) {
        this.tag = tag;
        this.holder = holder;
    }

    public final void attach(SavedStateRegistry registry, Lifecycle lifecycle) {
        registry.getClass();
        lifecycle.getClass();
        // A second attach before ON_DESTROY goes to Checks.illegalState, and the return keeps the
        // observer and provider from being registered twice.
        if (this.attached) {
            Checks.illegalState("Already attached to lifecycleOwner");
            return;
        }

        this.attached = true;
        lifecycle.addObserver(this);
        registry.registerSavedStateProvider(this.tag, this.holder.savedStateProvider());
    }

    /**
     * Closing releases nothing; detaching happens only on ON_DESTROY.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
