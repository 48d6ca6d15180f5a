package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Outcome of uploading a changed personal batch; failures are logged, since the sync manager
 * has already queued them for a retry.
 */
public final class ProductBatchesCallback implements ParseSyncManager.SyncCallback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(String error) {
        Log.w("ProductSyncManager", "批次修改同步失败: " + error);
    }
}
