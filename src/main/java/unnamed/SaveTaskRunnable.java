/*
 * Removes a saved inventory item from a batch list in two steps. Kind 0 upserts the item through
 * the app database's product DAO and, unless the activity is finishing, posts kind 1 to the UI
 * thread. Kind 1 removes the item from the adapter's list and refreshes the whole list.
 */
package unnamed;

import android.app.Activity;

import cn.ixmetec.hxhapp.AppDatabase;

public final class SaveTaskRunnable implements Runnable {
    public final byte kind;
    public final InventoryItem item;
    public final BatchAdapter owner;

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        InventoryItem inventoryItem = this.item;
        BatchAdapter batchAdapter = this.owner;
        switch (b) {
            case 0:
                Activity activity = batchAdapter.activity;
                AppDatabase.getInstance(activity).productDao().upsert(inventoryItem);
                // A finishing activity gets no UI step, so the item stays in the list even though
                // it has been saved.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new SaveTaskRunnable(batchAdapter, inventoryItem, (byte) 1));
                    break;
                }
                break;
            default:
                batchAdapter.items.remove(inventoryItem);
                // The whole list is redrawn, because the removed position is not tracked.
                batchAdapter.notifyDataSetChanged();
                break;
        }
    }

    public SaveTaskRunnable(BatchAdapter batchAdapter, InventoryItem inventoryItem, byte b) {
        this.kind = b;
        this.owner = batchAdapter;
        this.item = inventoryItem;
    }
}
