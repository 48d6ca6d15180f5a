/*
 * Each run gets the AppDatabase singleton through the queue's app context and makes at most one
 * DAO call, chosen by kind. teamId is read as a numeric row id for kinds 0 and 1, and as a team
 * key otherwise. Any Exception is logged under the OfflineOperationQueue tag and not rethrown, so
 * the caller never sees it.
 */
package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;

/**
 * Runs one offline-queue database update: 0 marks an operation completed,
 * 1 marks it failed, anything else deletes the team's queued operations.
 */
public final class OfflineOperationTask2 implements Runnable {
    public final byte kind;

    public final OfflineOperationQueue queue;
    public final String teamId;



    public OfflineOperationTask2( OfflineOperationQueue queue , String teamId , byte kind ) {
        this.kind = kind;
        this.queue =queue;
        this.teamId = teamId;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                OfflineOperationQueue instance = OfflineOperationQueue.instance;
                try {
                    // A non-numeric teamId throws NumberFormatException inside the try, so it is
                    // only logged and no row changes.
                    long id = Long.parseLong(this.teamId);
                    AppDatabase db = AppDatabase.getInstance(queue.appContext);
                    db.offlineOperationDao().markAsCompleted(id);
                } catch (Exception e) {
                    Log.e("OfflineOperationQueue", "标记完成失败", e);
                }
                break;
            case 1:
                OfflineOperationQueue instance1 = OfflineOperationQueue.instance;
                try {
                    long id1 = Long.parseLong(this.teamId);
                    AppDatabase db1 = AppDatabase.getInstance(queue.appContext);
                    // The failure is stamped with the current wall-clock time in milliseconds.
                    db1.offlineOperationDao().markAsFailed(id1, System.currentTimeMillis());
                } catch (Exception e) {
                    Log.e("OfflineOperationQueue", "", e);
                }
                break;
            default:
                OfflineOperationQueue instance2 = OfflineOperationQueue.instance;
                try {
                    AppDatabase db2 = AppDatabase.getInstance(queue.appContext);
                    // Passes the team key together with OPERATION_TYPE_NAMES as the type filter.
                    db2.offlineOperationDao().deleteByTeamIdAndTypes(this.teamId, OfflineOperationQueue.OPERATION_TYPE_NAMES);
                } catch (Exception e) {
                    Log.e("OfflineOperationQueue", "", e);
                }
                break;
        }
    }



}
