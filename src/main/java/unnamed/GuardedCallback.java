package unnamed;

/** A callback together with the lock it must run under. */
public final class GuardedCallback {
    public final Object lock = new Object();
    public final Object callback;

    public GuardedCallback(SyncAction callback) {
        this.callback = callback;
    }
}
