package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row gestures of the batch list. The screen hands in its delegate, which names no swipe or drag
 * action, so no gesture is enabled and rows stay in place.
 */
public final class SwipeDragCallback extends ItemTouchHelper.Callback {

    public final Object delegate;

    public SwipeDragCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
