package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Compare-and-set of a field through its updater, retried while the field still holds the expected value. */
public final class CasHelper {
    public static <T, V> boolean compareAndSet(AtomicReferenceFieldUpdater<T, V> updater, T target, V expect, V update) {
        while (!updater.compareAndSet(target, expect, update)) {
            if (updater.get(target) != expect) {
                return false;
            }
        }
        return true;
    }
}
