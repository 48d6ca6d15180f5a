package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Sync callback for a product synced in the background whose outcome nobody waits for.
 */
public final class NoOpSyncCallback implements ParseSyncManager.SyncCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String error) {
    }
}
