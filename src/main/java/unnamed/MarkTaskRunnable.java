/*
 * Toggles an inventory item's checked state and refreshes its list row, in two modes. Mode 0 flips
 * the flag and saves the item through AppDatabase. When the fragment has a sync manager, it also
 * records a MARK_PROCESSED or UNMARK_PROCESSED operation. It then posts a mode 1 copy of itself
 * with runOnUiThread, or a MarkFailureRunnable if anything throws. The other mode writes the item
 * back into the fragment's lists and clears its cache. It then stamps the change time and updates
 * the row's button, strike-through and animations.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.ixmetec.hxhapp.AppDatabase;

public final class MarkTaskRunnable implements Runnable {

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // host.source must be a ProductsFragment and host.host an Activity, because both
                // are cast here and runOnUiThread needs the Activity.
                ProductsFragment fragment = (ProductsFragment) this.host.source;
                Context context = (Context) this.host.host;
                try {
                    InventoryItem item = this.target;
                    // The flag is flipped in memory before the database write, so if the write
                    // throws, the item stays flipped while the failure runnable runs.
                    item.setChecked(!item.isChecked());
                    AppDatabase db = AppDatabase.getInstance(context);
                    db.productDao().updateEntity(item);
                    if (fragment.syncManager != null) {
                        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
                        // If the preferences have no entries, the default user name is used and
                        // the role label falls back to the member label, because is_admin defaults
                        // to false.
                        String userName = prefs.getString("user_name", "未知用户");
                        boolean isAdmin = prefs.getBoolean("is_admin", false);
                        boolean checked = item.isChecked();
                        ProductSyncManager syncManager = fragment.syncManager;
                        if (checked) {
                            syncManager.replayOperation(item, "MARK_PROCESSED", userName, isAdmin ? "管理员" : "队员");
                        } else {
                            syncManager.replayOperation(item, "UNMARK_PROCESSED", userName, isAdmin ? "管理员" : "队员");
                        }
                    }
                    // The mode 1 copy keeps the same adapter, item and row holder, so the UI step
                    // shows the state that was just saved.
                    Runnable task = new MarkTaskRunnable(this.host, item, this.tag, (byte) 1);
                    ((Activity) context).runOnUiThread(task);
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(new MarkFailureRunnable(this.host, e, (byte) 0));
                }
                break;
            }

            default: {
                MixedListAdapter adapter = this.host;
                ProductsFragment parent = (ProductsFragment) adapter.source;
                ThreadLocal threadLocal = ProductsFragment.dateFormat;
                InventoryItem item = this.target;
                int index;
                // A negative index means the item is not in that list, and the list is then left
                // unchanged.
                if ((index = parent.indexInList(item)) >= 0) {
                    parent.products.set(index, item);
                }
                int indexInAll;
                if ((indexInAll = parent.indexInAll(item)) >= 0) {
                    parent.allProducts.set(indexInAll, item);
                }
                // The cache is cleared and the change time is stamped whether or not either list
                // held the item.
                parent.clearCache();
                parent.lastChangeTime = System.currentTimeMillis();
                adapter.updateActionButton(this.tag, item.isChecked(), true);
                MixedListAdapter.setStrikeThrough(this.tag, item.isChecked(), true);
                MixedListAdapter.animateScaleDown(this.tag);
                View itemView;
                // The row fades to alpha 0.96 over 90 ms, then AnimateRunnable mode 1 fades it back. This
                // is skipped when itemView is null.
                if ((itemView = this.tag.itemView) != null) {
                    itemView.animate().alpha(0.96f).setDuration(90L).withEndAction(new AnimateRunnable(this.tag, (byte) 1)).start();
                }
                break;
            }
        }
    }

    public MarkTaskRunnable(MixedListAdapter host, InventoryItem target, ItemViewHolder5 tag, byte mode) {
        this.mode = mode;
        this.host = host;
        this.target = target;
        this.tag = tag;
    }

    public final byte mode;
    public final MixedListAdapter host;
    public final InventoryItem target;
    public final ItemViewHolder5 tag;
}
