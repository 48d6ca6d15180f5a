package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Hands the outcome of one cloud delete back to the thread waiting on lock: success[0] tells
 * whether it succeeded, and the waiter is woken either way.
 */
public final class SyncResultCallback implements ParseSyncManager.SyncCallback {
    public final Object lock;
    public final boolean[] success;

    public SyncResultCallback(Object lock, boolean[] success) {
        this.lock = lock;
        this.success = success;
    }

    @Override
    public void onSuccess() {
        synchronized (lock) {
            success[0] = true;
            lock.notifyAll();
        }
    }

    @Override
    public void onError(String error) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
