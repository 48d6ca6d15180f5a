/*
 * ItemTouchHelper callback that lets quick action tiles be dragged in all four directions and
 * never swiped. Each move reorders the adapter's list in place and notifies the adapter. The new
 * order is saved once, when the drag ends and clearView runs.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/** Drag to reorder the quick actions (long press); the order is saved when the tile is dropped. */
public final class QuickActionDragCallback extends ItemTouchHelper.Callback {
    public final QuickActionsFragment fragment;

    public QuickActionDragCallback(QuickActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        FabOwner adapter = fragment.quickActionAdapter;
        // Swaps of neighbours shift each tile in between by one slot. Moving 0 to 3 swaps (0,1),
        // (1,2) and (2,3), so the dragged tile ends at 3 and tiles 1 to 3 each move up one, unlike
        // a single swap of 0 and 3.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        fragment.saveQuickActionOrder();
    }
}
