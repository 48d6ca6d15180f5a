/*
 * Gives each name one process-wide ReentrantLock, kept in a static map guarded by SYNC, and
 * optionally pairs it with a ProcessFileLock for the same name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public static final LockObject SYNC = new LockObject((byte) 9);
    /**
     * Entries are only ever added here, so the map grows by one for each distinct name.
     */
    public static final LinkedHashMap locksByName = new LinkedHashMap();
    public final ReentrantLock lock;
    public final ProcessFileLock cache;

    public KeyedLock(String str, boolean pToGetFavourite) {
        ReentrantLock lock;

        Object mySyncLock = SYNC;
        synchronized (mySyncLock) {
            // Every instance created with the same name shares one lock.
            final LinkedHashMap myLocksByName = locksByName;

            Object myLockInAMap = myLocksByName.get(str);
            if (myLockInAMap == null) {
                myLockInAMap = new ReentrantLock();
                myLocksByName.put(str, myLockInAMap);
            }

            lock = (ReentrantLock) myLockInAMap;
        }
        this.lock = lock;
        // When the flag is false there is no file lock, and cache stays null.
        this.cache = pToGetFavourite ? new ProcessFileLock(str) : null;
    }
}
