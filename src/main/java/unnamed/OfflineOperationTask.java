/*
 * Runs one of four maintenance jobs on an offline operation manager's queue, chosen by kind. Kind
 * 0 moves a legacy queue stored in SharedPreferences into the Room database once. Kind 1 replays
 * retryable operations and records each outcome. Kind 2 removes operations older than a cutoff,
 * and any other kind clears the queue along with the legacy preference entry. The database work of
 * each job sits in a try that logs failures under the tag OfflineOperationManager instead of
 * throwing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;

import java.util.ArrayList;

public final class OfflineOperationTask implements Runnable
{
    public final byte kind;
    public final OfflineOperationManager manager;

    public OfflineOperationTask(final OfflineOperationManager manager, final byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final OfflineOperationManager offlineOperationManager = this.manager;
        switch (kind) {
            case 0: {
                final SharedPreferences prefs = offlineOperationManager.prefs;
                // The migrated flag makes the migration run only once; without preferences it is
                // skipped.
                if (prefs == null || prefs.getBoolean("offline_operations_migrated_to_room", false)) {
                    return;
                }
                try {
                    final ArrayList<OfflineOperation> legacyQueue = offlineOperationManager.loadLegacyQueue();
                    // The flag is set and the legacy key removed only after every insert succeeds,
                    // so an exception leaves the flag unset and the migration runs again next
                    // time.
                    if (!legacyQueue.isEmpty()) {
                        for (final OfflineOperation offlineOperation : legacyQueue) {
                            offlineOperationManager.insertOperation(offlineOperation);
                        }
                        legacyQueue.size();
                    }
                    // An empty legacy queue still marks the migration as done.
                    prefs.edit().remove("offline_operations").putBoolean("offline_operations_migrated_to_room", true).apply();
                }
                catch (Exception ex3) {
                    Log.e("OfflineOperationManager", "", ex3);
                }
                return;
            }
            case 1: {
                try {
                    final ArrayList<OfflineOperation> retryableOperations = offlineOperationManager.loadRetryableOperations();
                    if (retryableOperations.isEmpty()) {
                        return;
                    }
                    final AppDatabase instance = AppDatabase.getInstance(offlineOperationManager.context);
                    final FragmentStore productDao = instance.productDao();
                    for (final OfflineOperation offlineOperation : retryableOperations) {
                        // Each operation is marked processing with the current time before it
                        // runs, then completed or failed depending on executeOperation's result;
                        // an exception stops the remaining operations.
                        instance.offlineOperationDao().markAsProcessing(offlineOperation.id, System.currentTimeMillis());
                        if (offlineOperationManager.executeOperation(offlineOperation, productDao)) {
                            instance.offlineOperationDao().markAsCompleted(offlineOperation.id);
                        }
                        else {
                            instance.offlineOperationDao().markAsFailed(offlineOperation.id, System.currentTimeMillis());
                        }
                    }
                    // After the loop, completed rows of the manager's operation types are deleted.
                    instance.offlineOperationDao().deleteCompletedByTypes(OfflineOperationManager.operationTypes);
                }
                catch (Exception ex) {
                    Log.e("OfflineOperationManager", "同步离线操作失败，队列将保留", ex);
                }
                return;
            }
            case 2: {
                // The cutoff is 604800000 ms, seven days, before now; older operations of the
                // manager's types are passed to the cleanup.
                final long j = System.currentTimeMillis() - 604800000L;
                try {
                    AppDatabase.getInstance(offlineOperationManager.context).offlineOperationDao().cleanupOldOperationsByTypes(j, OfflineOperationManager.operationTypes);
                }
                catch (Exception ex4) {
                    Log.e("OfflineOperationManager", "清理过期离线操作失败", ex4);
                }
                return;
            }
            default: {
                try {
                    // If the delete throws, the legacy preferences entry is left in place.
                    AppDatabase.getInstance(offlineOperationManager.context).offlineOperationDao().deleteByTypes(OfflineOperationManager.operationTypes);
                    final SharedPreferences prefs = offlineOperationManager.prefs;
                    if (prefs != null) {
                        prefs.edit().remove("offline_operations").apply();
                    }
                }
                catch (Exception ex2) {
                    Log.e("OfflineOperationManager", "清除离线操作失败", ex2);
                }
                return;
            }
        }
    }
}
