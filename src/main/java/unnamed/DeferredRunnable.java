package unnamed;

/**
 * Runs a deferred action on the thread it is posted to; owner and kind say who deferred it.
 */
public final class DeferredRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Runnable action;

    public DeferredRunnable(Object owner, Runnable action, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        action.run();
    }
}
