/*
 * Loads the stored analytics user ID from the app's default shared preferences once per process,
 * using double-checked locking. The volatile initialized flag lets later calls return without
 * taking the lock. The write lock lets only one thread do the load and publish it.
 */
package unnamed;

import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AnalyticsUserIdStore {
    public static String userId;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean initialized = false;

    /**
     * A second caller that was blocked on the lock sees initialized already true and returns
     * without reading preferences again.
     */
    public static void ensureUserIdLoaded() {
        if (initialized) {
            return;
        }
        lock.writeLock().lock();
        try {
            if (initialized) {
                return;
            }
            HashSet hashSet = AppContext.loggingBehaviors;
            // Runs before the preferences read, which uses AppContext.applicationContext.
            NsdInitializer.ensureInitialized();
            // userId stays null when no value has been stored under this key.
            userId = PreferenceManager.getDefaultSharedPreferences(AppContext.applicationContext).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
            initialized = true;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
