/*
 * Caches the first result of a wrapped BooleanSupplier using double-checked locking. The volatile
 * computed flag is read without the lock, and only the first caller to take the lock runs the
 * supplier. If the supplier throws, computed stays false and the next call tries again.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;

public final class LazyBooleanSupplier implements BooleanSupplier {

    public final ReentrantLock lock;
    public final BooleanSupplier supplier;
    public volatile boolean value;
    public volatile boolean computed;

    public LazyBooleanSupplier(BooleanSupplier supplier) {
        this.lock = new ReentrantLock();
        this.supplier = supplier;
    }

    @Override
    public final boolean getAsBoolean() {
        boolean v = this.computed;
        boolean result;
        if (!v) {
            final ReentrantLock lock = this.lock;
            lock.lock();
            try {
                if (!this.computed) {
                    result = this.supplier.getAsBoolean();
                    this.value = result;
                    // value is written before computed, so any reader that sees computed as true
                    // also sees the stored value.
                    this.computed = true;
                } else {
                    result = this.value;
                }
            } finally {
                lock.unlock();
            }
        } else {
            result = this.value;
        }
        return result;
    }
}
