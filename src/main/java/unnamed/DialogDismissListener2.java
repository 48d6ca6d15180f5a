package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cancelling a delete dialog puts the row that asked for it back as it was: kind 0 in the batch
 * list, kind 1 in the products list.
 */
public final class DialogDismissListener2 implements DialogInterface.OnCancelListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final InventoryItem item;
    public final byte kind;

    public DialogDismissListener2(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, InventoryItem item, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        int position = this.holder.getAdapterPosition();
        if (position >= 0) {
            this.adapter.notifyItemChanged(position);
        }
    }
}
