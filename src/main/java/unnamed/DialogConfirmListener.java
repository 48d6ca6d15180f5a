package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The confirm button of the batch list's delete dialog: the batch leaves the list at once and is
 * deleted from the database off the main thread.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final BatchListAdapter adapter;
    public final InventoryItem item;
    public final Dialog dialog;

    public DialogConfirmListener(BatchListAdapter adapter, InventoryItem item, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        int position = this.adapter.findPositionById(this.item.getId());
        if (position >= 0) {
            this.adapter.batches.remove(position);
            this.adapter.notifyItemRemoved(position);
        }
        FragmentStore dao = this.adapter.dao;
        InventoryItem batch = this.item;
        BackgroundExecutor.getInstance().execute(() -> dao.deleteEntity(batch));
    }
}
