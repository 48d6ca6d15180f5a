package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Simple primitive volatile flag.
 *
 * Initial value is {@code false}.
 */
public final class VolatileFlag {
    public static final AtomicIntegerFieldUpdater UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(VolatileFlag.class, "");

    public volatile int value;

    /**
     * Whether flag is set or not.
     *
     * @return {@code true} if flag is set, {@code false} otherwise
     */
    public boolean isSet() {
        return (value != 0);
    }

    @Override
    public String toString() {
        return String.valueOf(isSet());
    }
}
