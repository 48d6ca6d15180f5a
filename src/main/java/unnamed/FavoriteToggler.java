package unnamed;

import android.widget.Button;

import cn.ixmetec.hxhapp.AppDatabase;

/**
 * Marks or unmarks a batch of the batch list off the main thread and saves it; the row is drawn
 * again on the main thread, its button then showing the new mode.
 */
public final class FavoriteToggler implements Runnable {
    public final BatchAdapter adapter;
    public final InventoryItem item;
    public final Button button;
    public final byte kind;

    public FavoriteToggler(BatchAdapter adapter, InventoryItem item, Button button, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        item.setChecked(!item.isChecked());
        AppDatabase.getInstance(adapter.activity).productDao().updateEntity(item);
        adapter.activity.runOnUiThread(() -> {
            int position = adapter.items.indexOf(item);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        });
    }
}
