package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for the first sync after joining a team: marks success and releases the latch the
 * joining thread waits on, whether the sync succeeds or fails.
 */
public final class JoinSyncCallback implements ParseSyncManager.SyncProgressCallback {
    public final TeamFragment fragment;
    public final boolean[] success;
    public final CountDownLatch latch;

    public JoinSyncCallback(TeamFragment fragment, boolean[] success, CountDownLatch latch) {
        this.fragment = fragment;
        this.success = success;
        this.latch = latch;
    }

    @Override
    public void onSuccess() {
        success[0] = true;
        latch.countDown();
    }

    @Override
    public void onError(String error) {
        latch.countDown();
    }

    @Override
    public void onProgress(int current, int total, String message) {
    }
}
