package unnamed;

public abstract class DispatcherInput {
    public Dispatcher dispatcher;
    public boolean removed;

    public void onRemoved(boolean z) { }

    public final void remove() {
        Dispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.removed) {
                dispatcher.detach(this, null);
            }
            Dispatcher2 dispatcher2 = dispatcher.dispatcherState;
            SwitchingDelegate2 switchingDelegate2 = dispatcher.switchingDelegate;
            // Finish the pending operation if this input is the active one.
            if (equals(dispatcher2.activeInput) && -1 == dispatcher2.activeIndex) {
                Subscription cfg = dispatcher2.pending;
                if (cfg == null) {
                    cfg = dispatcher2.find(-1);
                }
                dispatcher2.pending = null;
                dispatcher2.activeIndex = 0;
                dispatcher2.activeInput = null;
                if (cfg == null) {
                    ((OnBackPressedHelper) switchingDelegate2.delegate).fallbackCallback.run();
                } else {
                    cfg.config.complete();
                }
                dispatcher2.state.update(null, IdleState.INSTANCE);
            }
            this.removed = false;
            return;
        }
        Logger5.fail("This input is not added to any dispatcher.");
    }
}
