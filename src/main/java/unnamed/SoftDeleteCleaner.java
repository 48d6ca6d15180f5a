/*
 * Removes soft-deleted inventory items older than fifteen days in batches. For each item it first
 * tries to mirror the deletion to the cloud and then deletes the local row. Both the database work
 * and the cloud step block, with up to three seconds of waiting per item, so purgeSoftDeleted must
 * run off the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SoftDeleteCleaner {

    public final Context appContext;
    public final SharedPreferences prefs;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SoftDeleteCleaner(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = PreferenceHelper.getPreferences(appContext);
    }

    /**
     * Returns the number of rows deleted locally. Any error outside the per-item loop is logged
     * and rethrown as a RuntimeException that wraps it.
     */
    public final int purgeSoftDeleted() {
        try {
            AppDatabase db = AppDatabase.getInstance(appContext);
            FragmentStore dao = db.productDao();
            Calendar fifteenDaysAgo = Calendar.getInstance();
            // The cutoff is this moment minus fifteen calendar days, keeping the time of day.
            fifteenDaysAgo.add(Calendar.DAY_OF_YEAR, -15);
            Date cutoffTime = fifteenDaysAgo.getTime();

            int totalDeleted = 0;
            boolean hasMore = true;

            Objects.toString(cutoffTime);

            while (hasMore) {
                // Each pass asks the database for one batch of items matching the cutoff.
                List<InventoryItem> deletableItems = (List<InventoryItem>) DbTransactions.performBlocking(
                    (AppDatabase_Impl) dao.source, true, false,
                    new SwitchedFunction(cutoffTime, (byte) 8));

                if (deletableItems == null || deletableItems.isEmpty()) {
                    break;
                }

                deletableItems.size();
                int deletedBefore = totalDeleted;

                // A failure on one item is logged and skipped, so the rest of the batch still
                // runs.
                for (InventoryItem product : deletableItems) {
                    try {
                        // Cloud sync is best-effort; the local row is removed either way
                        syncDeleteToCloud(product);
                        dao.deleteEntity(product);
                        totalDeleted++;
                    } catch (Exception e) {
                        Log.e("SoftDeleteCleanup", "" + product.getProductName(), e);
                    }
                }

                // Another pass runs only if the batch was full (50 or more) and this pass deleted
                // at least one item. If every delete failed, the same rows would come back each
                // time, so this check stops an endless loop. Example: 50 returned and 50 deleted
                // gives another pass, while 30 returned ends the loop.
                hasMore = deletableItems.size() >= 50 && totalDeleted > deletedBefore;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops early, returning the count reached so
                    // far.
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            return totalDeleted;
        } catch (Exception e) {
            Log.e("SoftDeleteCleanup", "\u6267\u884c\u6e05\u7406\u64cd\u4f5c\u65f6\u51fa\u9519", e);
            throw new RuntimeException("" + e.getMessage(), e);
        }
    }

    /**
     * Returns true only if the cloud task reports success within three seconds. A missing or blank
     * objectId, no stored user id, or no team for that user all give false without contacting the
     * cloud.
     */
    public final boolean syncDeleteToCloud(InventoryItem product) {
        try {
            String objectId = product.getObjectId();
            if (objectId == null || objectId.trim().isEmpty()) {
                return false;
            }

            String teamId = null;
            try {
                String currentUserId = prefs.getString("user_id", null);
                if (currentUserId != null) {
                    AppDatabase db = AppDatabase.getInstance(appContext);
                    TeamMember member = db.productBatchRoundDao().findEntityById(currentUserId);
                    teamId = member != null ? member.getTeamId() : null;
                }
            } catch (Exception e) {
                Log.e("SoftDeleteCleanup", "", e);
            }

            if (teamId == null) {
                return false;
            }

            final Object lock = new Object();
            // A one-element array so the callback, running on another thread, can write the result
            // that this thread reads.
            final boolean[] success = {false};

            ParseSyncManager parseManager = ParseSyncManager.getInstance(appContext);
            parseManager.executor.execute(new TaskRunner2(parseManager, objectId, teamId, new SyncResultCallback(lock, success), (byte) 11));

            synchronized (lock) {
                try {
                    // Waits at most 3000 ms; on timeout or interrupt the flag is read as it
                    // stands, initially false.
                    lock.wait(3000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            return success[0];
        } catch (Exception e) {
            Log.e("SoftDeleteCleanup", "\u4e91\u7aef\u540c\u6b65\u51fa\u9519", e);
            return false;
        }
    }
}
