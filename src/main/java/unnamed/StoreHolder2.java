/*
 * Keeps only the store, but first requires it and the factory, scheduler and logger to be
 * non-null, so a null argument throws NullPointerException at construction.
 */
package unnamed;

import java.util.Objects;

public final class StoreHolder2 {
    public final Store store;

    public StoreHolder2(Store store, StoreFactory storeFactory, StoreScheduler storeScheduler, StoreLogger storeLogger) {
        this.store = (Store) Objects.requireNonNull(store);
        Objects.requireNonNull(storeFactory);
        Objects.requireNonNull(storeScheduler);
        Objects.requireNonNull(storeLogger);
    }
}
