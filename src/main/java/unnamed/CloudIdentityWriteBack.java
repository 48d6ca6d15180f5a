/*
 * Runs as a task whose inputs are all fixed at construction: it loads the product by local id
 * through the product DAO, merges the cloud values, and saves the row. It then passes cloudId,
 * syncTime and source to saveSelfSyncFingerprint. A missing row is only logged, and any exception
 * is logged and swallowed, so callers get no failure signal.
 */
package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.MainActivity;

import java.util.Date;

/**
 * 将云端 objectId 与 version 回写到本地记录：已有 objectId 保留不覆盖，缺失时填充；
 * version 取传入值与本地当前值的较大者。完成后记录同步信息。
 */
final public class CloudIdentityWriteBack implements Runnable {
    public final MainActivity activity;
    public final long localId;
    public final String cloudId;
    public final long cloudVersion;
    public final String source;
    public final long syncTime;

    public CloudIdentityWriteBack(MainActivity activity, long localId, String cloudId, long cloudVersion, String source, long syncTime) {
        this.activity = activity;
        this.localId = localId;
        this.cloudId = cloudId;
        this.cloudVersion = cloudVersion;
        this.source = source;
        this.syncTime = syncTime;
    }

    @Override
    public final void run() {
        final MainActivity activity = this.activity;
        final long localId = this.localId;
        final String cloudId = this.cloudId;
        final long cloudVersion = this.cloudVersion;
        final String source = this.source;
        final long syncTime = this.syncTime;
        try {
            FragmentStore dao = AppDatabase.getInstance(activity).productDao();
            InventoryItem item = dao.getById(localId);
            if (item == null) {
                Log.w("MainActivity", "writeBackCloudIdentity: 本地记录不存在, id=" + localId);
                return;
            }
            String existingObjectId = item.getObjectId();
            // A blank id such as three spaces counts as missing and is replaced; a non-blank id is
            // kept even when it differs from cloudId.
            if (existingObjectId == null || item.getObjectId().trim().isEmpty()) {
                item.setObjectId(cloudId);
            }
            // version 只增不减，取较大者
            long localVersion = item.getVersion();
            if (cloudVersion > localVersion) {
                item.setVersion(cloudVersion);
            }
            // lastModified is refreshed and the row is saved even when nothing else changed, for
            // example with local version 5, cloud version 3 and an existing id.
            item.setLastModified(new Date());
            dao.updateEntity(item);
            // Runs only after updateEntity succeeds; if the update throws, no fingerprint is
            // saved.
            activity.saveSelfSyncFingerprint(cloudId, syncTime, source);
        } catch (Exception e) {
            Log.e("MainActivity", "writeBackCloudIdentity 失败: " + e.getMessage(), e);
        }
    }
}
