package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

/**
 * Row gestures of the batch list: a row swiped to the left asks, through the list's adapter,
 * whether its batch is to be deleted. The delegate carries the batches screen.
 */
public final class SwipeDragCallback extends ItemTouchHelper.Callback {

    public final Object delegate;

    public SwipeDragCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        BatchListAdapter adapter = ((ViewBatchesActivity) ((SwitchingDelegate2) delegate).delegate).adapter;
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= adapter.batches.size()) {
            return;
        }
        adapter.showConfirmDialog((InventoryItem) adapter.batches.get(position), viewHolder);
    }
}
