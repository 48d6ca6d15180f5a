/*
 * Holds one volatile int that callers change atomically through the static field updater, which
 * requires the field to be volatile.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Int that can be changed atomically through its updater.
 */
public final class IntValue {
    public static final AtomicIntegerFieldUpdater<IntValue> UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(IntValue.class, "value");

    /**
     * A second name for the same updater.
     */
    public static final AtomicIntegerFieldUpdater<IntValue> counter = UPDATER;

    public volatile int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
