package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The cancel button of the batch list's delete dialog: closes it and puts the row back as it was.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final BatchListAdapter adapter;
    public final Dialog dialog;
    public final RecyclerView.ViewHolder holder;
    public final InventoryItem item;

    public DialogCancelListener(BatchListAdapter adapter, Dialog dialog, RecyclerView.ViewHolder holder, InventoryItem item) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        int position = this.holder.getAdapterPosition();
        if (position >= 0) {
            this.adapter.notifyItemChanged(position);
        }
    }
}
