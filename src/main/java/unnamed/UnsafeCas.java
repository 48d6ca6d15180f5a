package unnamed;

import sun.misc.Unsafe;

/** Compare-and-swap of an object field through Unsafe, retried while the field still holds the expected value. */
public final class UnsafeCas {
    public static boolean compareAndSwap(Unsafe unsafe, Object target, long offset, Object expect, Object update) {
        while (!unsafe.compareAndSwapObject(target, offset, expect, update)) {
            if (unsafe.getObject(target, offset) != expect) {
                return false;
            }
        }
        return true;
    }
}
