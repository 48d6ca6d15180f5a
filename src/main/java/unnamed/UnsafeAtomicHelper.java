package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Performs the atomic field updates of FutureState and WaiterNode through Unsafe, using field
 * offsets resolved once at class load.
 */
public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final long nextOffset;
    public static final Unsafe UNSAFE;
    public static final long resultOffset;
    public static final long stateOffset;
    public static final long threadOffset;
    public static final long waitersOffset;

    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException unless the caller was loaded by the boot class
            // loader. The privileged action is the fallback.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException ignored) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedActions((byte) 2));
            } catch (PrivilegedActionException e) {
                CrashReporter.report("Could not initialize intrinsics", e.getCause());
                // throw null raises a NullPointerException, so class initialization fails and the
                // class is unusable.
                throw null;
            }
        }
        try {
            // Offsets are looked up by field name, so renaming these fields makes initialization
            // fail.
            waitersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("waiters"));
            stateOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("listeners"));
            resultOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("value"));
            threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("thread"));
            nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("next"));
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e2) {
            CrashReporter.report(e2);
            throw null;
        }
    }

    @Override
    public final void setNextWaiter(WaiterNode waiter, WaiterNode next) {
        // A plain store with no volatile ordering; the same holds for setWaiterThread.
        UNSAFE.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void setWaiterThread(WaiterNode waiter, Thread thread) {
        UNSAFE.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, stateOffset, expect, update);
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, resultOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, waitersOffset, expect, update);
    }

    @Override
    public final ListenerNode getAndSetListeners(FutureState future) {
        // Atomically swaps in TOMBSTONE and returns the previous state. If the state is already
        // TOMBSTONE, it returns TOMBSTONE without writing. The loop retries when another thread changed
        // the field between the read and the CAS.
        ListenerNode closed = ListenerNode.TOMBSTONE;
        ListenerNode current;
        do {
            current = future.listeners;
            if (closed == current) {
                break;
            }
        } while (!casListeners(future, current, closed));
        return current;
    }

    @Override
    public final WaiterNode getAndSetWaiters(FutureState future) {
        // Same swap-to-TOMBSTONE pattern, applied to the waiter list.
        WaiterNode closed = WaiterNode.TOMBSTONE;
        WaiterNode current;
        do {
            current = future.waiters;
            if (closed == current) {
                break;
            }
        } while (!casWaiters(future, current, closed));
        return current;
    }
}
