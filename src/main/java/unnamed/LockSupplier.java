/*
 * Supplies one side of a ReadWriteLock: kind 0 gives the read lock and any other kind the write
 * lock. Only the Lock object is returned, and it is not acquired.
 */
package unnamed;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.function.Supplier;

public final class LockSupplier implements Supplier {
    public final byte kind;
    public final ReadWriteLock lock;

    public LockSupplier(ReadWriteLock readWriteLock, byte b) {
        this.kind = b;
        this.lock = readWriteLock;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        ReadWriteLock readWriteLock = this.lock;
        switch (b) {
            case 0:
                return readWriteLock.readLock();
            default:
                return readWriteLock.writeLock();
        }
    }
}
