package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.BatchOperationActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * The batch operation screen's confirmed delete, run off the main thread: every selected batch is
 * marked deleted by the user; in a team each delete is also queued for the team under the member's
 * name and role. The screen then reloads its list.
 */
public final class BatchOperationTask implements Runnable {
    public final BatchOperationActivity activity;
    public final Context context;
    public final ArrayList items;
    public final boolean inTeam;
    public final boolean isAdmin;
    public final String memberName;

    public BatchOperationTask(BatchOperationActivity activity, Context context, ArrayList items, boolean inTeam, boolean isAdmin, String memberName) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inTeam = inTeam;
        this.isAdmin = isAdmin;
        this.memberName = memberName;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        String userName = memberName == null || memberName.isEmpty() ? prefs.getString("user_name", "用户") : memberName;
        String teamId = PreferenceHelper.get(context).getString("current_team_id", "");
        AppDatabase_Impl database = (AppDatabase_Impl) AppDatabase.getInstance(context).productDao().source;
        ProductSyncManager syncManager = inTeam ? new ProductSyncManager(context) : null;
        for (Object entry : items) {
            InventoryItem item = (InventoryItem) entry;
            Date now = new Date();
            DbTransactions.run(database, false, true, new SoftDeleteQuery(userName, now, item.getId()));
            item.setDeleted(true);
            item.setDeletedBy(userName);
            item.setDeletedAt(now);
            if (syncManager != null) {
                syncManager.enqueueOfflineOperation(item, "SOFT_DELETE", userName, isAdmin ? "管理员" : "队员", teamId);
            }
        }
        new DataLoadTask(activity, (byte) 0).run();
    }
}
