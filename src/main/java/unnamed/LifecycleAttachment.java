package unnamed;

public final class LifecycleAttachment implements ChildVisitor, AutoCloseable {
    public final String tag;
    public final StateHandle holder;
    public boolean attached;

    public LifecycleAttachment(String tag, StateHandle holder) {
        this.tag = tag;
        this.holder = holder;
    }

    public final void attach(StateRegistry registry, ObservableLifecycle lifecycle) {
        registry.getClass();
        lifecycle.getClass();
        if (this.attached) {
            Checks.illegalState("Already attached to lifecycleOwner");
            return;
        }

        this.attached = true;
        lifecycle.addObserver(this);
        StateProvider listener = (StateProvider) this.holder.source.provider;
        registry.registerProvider(this.tag, listener);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(Visitor lifecycleOwner, EventType event) {
        if (event == EventType.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
