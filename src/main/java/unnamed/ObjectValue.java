/*
 * Wraps one volatile reference that an AtomicReferenceFieldUpdater changes atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Object reference that can be swapped atomically.
 */
public final class ObjectValue {
    /**
     * The updater finds the field by its name, so renaming value or making it non-volatile makes
     * class loading fail.
     */
    public static final AtomicReferenceFieldUpdater<ObjectValue, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ObjectValue.class, Object.class, "value");

    public volatile Object value;

    public boolean compareAndSet(Object expect, Object update) {
        return UPDATER.compareAndSet(this, expect, update);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
