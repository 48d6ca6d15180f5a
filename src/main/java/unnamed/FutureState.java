package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** The state of a future completed from outside: its result, its listeners and its waiters, read and set through an atomic helper. */
public abstract class FutureState {
    /**
     * Set by the system property guava.concurrent.generate_cancellation_cause: then each cancellation
     * records where it came from, and no shared cause-less instances are used.
     */
    public static final boolean disableSharedInstances =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    /** Sets the fields below atomically: through Unsafe, else field updaters, else under the future's lock. */
    public static final AtomicHelper ATOMIC_HELPER;

    static {
        AtomicHelper helper;
        try {
            helper = new UnsafeAtomicHelper();
        } catch (Throwable unsafeFailure) {
            try {
                helper = new ReflectionAtomicHelper(
                        AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                        AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                        AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "waiters"),
                        AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "listeners"),
                        AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
            } catch (Throwable reflectionFailure) {
                helper = new PlaceholderSubclass();
            }
        }
        ATOMIC_HELPER = helper;
    }

    /** The result once set: the value, or what the future failed or was cancelled with. */
    public volatile Object value;
    /** The listeners waiting for the result, newest first. */
    public volatile ListenerNode listeners;
    /** The threads waiting for the result, newest first. */
    public volatile WaiterNode waiters;
}
