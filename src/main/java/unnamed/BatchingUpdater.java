/*
 * Collapses RecyclerView change notifications. Overlapping or touching change ranges merge into
 * one pending range. The pending event goes to the adapter held as callback.owner when a different
 * event arrives or dispatchLastEvent is called. Callers must call dispatchLastEvent after the last
 * update, or the final pending range is never sent.
 */
package unnamed;

/**
 * Batches the update events until {@link #dispatchLastEvent()} is called.
 */
public final class BatchingUpdater {

    public final BatchingCallback callback;

    /**
     * 0 means nothing is pending; 1 is insert, 2 is remove and 3 is change, matching the branches
     * of dispatchLastEvent.
     */
    public byte pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;

    /**
     * Creates a new BatchingUpdater that wraps the provided callback.
     *
     * @param callback The delegate {@link BatchingCallback}.
     */
    public BatchingUpdater(BatchingCallback callback) {
        this.callback = callback;
    }

    public void dispatchLastEvent() {
        final androidx.recyclerview.widget.RecyclerView.Adapter callback = (androidx.recyclerview.widget.RecyclerView.Adapter) this.callback.owner;
        if (this.pendingType == 0) {
            return;
        }
        switch (this.pendingType) {
            case 1: {
                callback.notifyItemRangeInserted(this.pendingPosition, this.pendingCount);
                break;
            }
            case 2: {
                callback.notifyItemRangeRemoved(this.pendingPosition, this.pendingCount);
                break;
            }
            case 3: {
                callback.notifyItemRangeChanged(this.pendingPosition, this.pendingCount);
                break;
            }
        }
        // Only the type is reset. onChanged merges only while the type is 3, so the stale position
        // and count are not reused.
        this.pendingType = 0;
    }

    public void onChanged(int n, int n2) {
        if (this.pendingType == 3) {
            final int mPosStart = this.pendingPosition;
            final int mItemCount = this.pendingCount;

            // Merges when the ranges overlap or touch. A pending start of 2 with count 3 ends at
            // 5; a change at 5 with count 2 gives start 2 and count max(5,7)-2 = 5.
            if (n <= mPosStart + mItemCount && n + n2 >= mPosStart) {
                this.pendingPosition = Math.min(n, mPosStart);
                this.pendingCount = Math.max(mPosStart + mItemCount, n + n2) - this.pendingPosition;
                return;
            }
        }
        this.dispatchLastEvent();
        this.pendingPosition = n;
        this.pendingCount = n2;
        this.pendingType = 3;
    }

    public void onMoved(int n, int n2) {
        // Moves are not batched, so the pending event is flushed first to keep the notifications
        // in order.
        this.dispatchLastEvent();
        ((androidx.recyclerview.widget.RecyclerView.Adapter) this.callback.owner).notifyItemMoved(n, n2);
    }
}
