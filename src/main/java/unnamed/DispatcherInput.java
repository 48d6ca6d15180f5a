/*
 * Base for an input registered with a Dispatcher, holding its dispatcher, priority and removed
 * flag. remove() detaches the input and, if it belongs to the operation in progress, ends that
 * operation: it completes the matching subscription's config or, when none exists, runs the
 * helper's fallback callback. It then returns the transition to IdleState.
 */
package unnamed;

public abstract class DispatcherInput {
    public Dispatcher dispatcher;
    public boolean removed;
    public int priority;

    /**
     * No-op hook that subclasses may override.
     */
    public void onRemoved(boolean z) { }

    /** Told whether any subscription of its dispatcher now takes back events. */
    public void onEnabledChanged(boolean enabled) { }

    /**
     * Must be called only while attached; with no dispatcher, the failure is reported through
     * Logger5.fail.
     */
    public final void remove() {
        Dispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            // detach is skipped when the removed flag is already set.
            if (!this.removed) {
                dispatcher.detach(this, null);
            }
            Dispatcher2 dispatcher2 = dispatcher.core;
            SwitchingDelegate2 switchingDelegate2 = dispatcher.switchingDelegate;
            // Finish the pending operation if this input is the active one.
            if (equals(dispatcher2.currentConfig) && -1 == dispatcher2.state) {
                Subscription cfg = dispatcher2.current;
                if (cfg == null) {
                    // With no current subscription, the one found for -1 is used instead.
                    cfg = dispatcher2.find(-1);
                }
                // The core's state is cleared before the completion or fallback runs.
                dispatcher2.current = null;
                dispatcher2.state = 0;
                dispatcher2.currentConfig = null;
                if (cfg == null) {
                    ((OnBackPressedHelper) switchingDelegate2.delegate).fallbackCallback.run();
                } else {
                    cfg.config.complete();
                }
                dispatcher2.transition.setValue(IdleState.INSTANCE);
            }
            this.removed = false;
            return;
        }
        Logger5.fail("This input is not added to any dispatcher.");
    }
}
