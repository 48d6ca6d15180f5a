/*
 * A DispatcherInput that builds its own Dispatcher around a SwitchingDelegate2 of the given helper
 * and registers itself there before the helper field is assigned. Removal is ignored.
 */
package unnamed;

public final class SubscriberWrapper extends DispatcherInput {
    public final Dispatcher helper;

    public SubscriberWrapper(OnBackPressedHelper onBackPressedHelper2) {
        Dispatcher dispatcher = new Dispatcher(new SwitchingDelegate2(onBackPressedHelper2, (byte) 1));
        dispatcher.addInput(this);
        this.helper = dispatcher;
    }

    @Override
    public final void onRemoved(boolean z) {
    }
}
