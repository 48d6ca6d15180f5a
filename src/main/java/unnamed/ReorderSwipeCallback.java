/*
 * Lets the user drag items of a member list up or down to reorder them, with swiping turned off.
 * Each move shifts the entry in the adapter's list before the adapter is notified.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class ReorderSwipeCallback extends ItemTouchHelper.Callback {
    public final MemberListAdapter adapter;

    public ReorderSwipeCallback(MemberListAdapter memberListAdapter) {
        this.adapter = memberListAdapter;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        MemberListAdapter memberListAdapter = this.adapter;
        ArrayList arrayList = (ArrayList) memberListAdapter.items;
        // Swap step by step so the items in between keep their order
        if (fromPosition < toPosition) {
            // Moving from 1 to 3 in [A, B, C, D] swaps 1 with 2, then 2 with 3, giving [A, C, D,
            // B].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(arrayList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(arrayList, i, i - 1);
            }
        }
        // The list already holds the new order when the adapter is notified.
        memberListAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0: only up and down drags are enabled.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
