/*
 * Works in two steps that share adapter and item. As the dialog's click listener it first updates
 * both lists, then passes itself to EventBus.getInstance().execute, which is what reaches run. Run
 * then does the database and sync work on that same item object.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;

import java.util.Date;

/**
 * The products list's confirmed delete: the row leaves both lists at once, then in the background
 * the batch is marked deleted by the user and, in a team, the delete is sent on.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener, Runnable {
    public final byte kind;
    public final MixedListAdapter adapter;
    public final InventoryItem item;

    public ConfirmDeleteListener(MixedListAdapter adapter, InventoryItem item, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // adapter.source must be a ProductsFragment, or this cast throws before anything is
        // removed.
        ProductsFragment fragment = (ProductsFragment) adapter.source;
        adapter.removeItem(item);
        fragment.removeProduct(item);
        // The database and sync work in run starts only after both lists have dropped the row.
        EventBus.getInstance().execute(this);
    }

    @Override
    public void run() {
        Context context = (Context) adapter.host;
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        // Falls back to the default name when none is stored. The same name and time go to the
        // row, the item and the sync record.
        String userName = prefs.getString("user_name", "用户");
        Date now = new Date();
        DbTransactions.run((AppDatabase_Impl) AppDatabase.getInstance(context).productDao().source, false, true,
                new SoftDeleteQuery(userName, now, item.getId()));
        item.setDeleted(true);
        item.setDeletedBy(userName);
        item.setDeletedAt(now);
        ProductSyncManager syncManager = ((ProductsFragment) adapter.source).syncManager;
        // The delete is sent on only when a sync manager exists and a non-empty team id is stored.
        // The role label depends on the stored admin flag.
        if (syncManager != null && !prefs.getString("current_team_id", "").isEmpty()) {
            syncManager.replayOperation(item, "SOFT_DELETE", userName, prefs.getBoolean("is_admin", false) ? "管理员" : "队员");
        }
    }
}
