package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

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

    /** Stands for a null result, since a null value means not done yet. */
    public static final Object NULL = new Object();

    /** The result once set: the value, or what the future failed or was cancelled with. */
    public volatile Object value;
    /** The listeners waiting for the result, newest first. */
    public volatile ListenerNode listeners;
    /** The threads waiting for the result, newest first. */
    public volatile WaiterNode waiters;

    public boolean isDone() {
        return value != null;
    }

    /** Called once the value is set: wakes the waiting threads and closes the listener list. */
    public static void complete(FutureState future) {
        for (WaiterNode waiter = ATOMIC_HELPER.getAndSetWaiters(future); waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                waiter.thread = null;
                LockSupport.unpark(thread);
            }
        }
        ATOMIC_HELPER.getAndSetListeners(future);
    }
}
