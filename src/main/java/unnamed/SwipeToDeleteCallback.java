package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swiping a product row to the left asks whether to delete that product; the dialog puts the row
 * back when the user declines.
 */
public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final SwitchingDelegate2 handler;

    public SwipeToDeleteCallback(SwitchingDelegate2 handler) {
        super(0, ItemTouchHelper.LEFT);
        this.handler = handler;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        MixedListAdapter adapter = ((ProductsFragment) this.handler.delegate).adapter;
        int position = viewHolder.getAdapterPosition();
        List items = (List) adapter.items;
        if (position < 0 || position >= items.size()) {
            return;
        }
        adapter.showDeleteDialog((InventoryItem) items.get(position), viewHolder);
    }
}
