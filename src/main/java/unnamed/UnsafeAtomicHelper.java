package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Performs the atomic field updates of PendingResult and WaiterNode through Unsafe, using field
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
                CrashReporter.reportError("Could not initialize intrinsics", e.getCause());
                // throw null raises a NullPointerException, so class initialization fails and the
                // class is unusable.
                throw null;
            }
        }
        try {
            // Offsets are looked up by field name, so renaming these fields makes initialization
            // fail.
            waitersOffset = unsafe.objectFieldOffset(PendingResult.class.getDeclaredField("c"));
            stateOffset = unsafe.objectFieldOffset(PendingResult.class.getDeclaredField("b"));
            resultOffset = unsafe.objectFieldOffset(PendingResult.class.getDeclaredField("a"));
            threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e2) {
            CrashReporter.reportException(e2);
            throw null;
        }
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // A plain store with no volatile ordering; the same holds for setThread.
        UNSAFE.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        UNSAFE.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final boolean casState(PendingResult future, ListenerNode expect, ListenerNode update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, stateOffset, expect, update);
    }

    @Override
    public final boolean casResult(PendingResult future, Object expect, Object update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, resultOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(PendingResult future, WaiterNode expect, WaiterNode update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, waitersOffset, expect, update);
    }

    @Override
    public final ListenerNode getState(PendingResult future) {
        // Atomically swaps in CLOSED and returns the previous state. If the state is already
        // CLOSED, it returns CLOSED without writing. The loop retries when another thread changed
        // the field between the read and the CAS.
        ListenerNode closed = ListenerNode.CLOSED;
        ListenerNode current;
        do {
            current = future.b;
            if (closed == current) {
                break;
            }
        } while (!casState(future, current, closed));
        return current;
    }

    @Override
    public final WaiterNode getWaiters(PendingResult future) {
        // Same swap-to-CLOSED pattern, applied to the waiter list.
        WaiterNode closed = WaiterNode.CLOSED;
        WaiterNode current;
        do {
            current = future.c;
            if (closed == current) {
                break;
            }
        } while (!casWaiters(future, current, closed));
        return current;
    }
}
