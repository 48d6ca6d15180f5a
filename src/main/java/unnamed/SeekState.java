/*
 * Collector slot for a shared flow. Allocation claims a free slot and records the flow's new
 * collector index. Freeing resets the slot and returns the continuations that the flow gives back
 * after updating its index.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SeekState extends AbstractSharedFlowSlot {
    /**
     * -1 marks a free slot; any value of 0 or more means the slot is taken, so allocateLocked
     * refuses it.
     */
    public long pendingPosition = -1;
    public Continuation pendingTarget;

    @Override
    public final boolean allocateLocked(Object owner) {
        SharedFlowImpl seek = (SharedFlowImpl) owner;
        if (pendingPosition >= 0) return false;
        long pos = seek.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
        pendingPosition = pos;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(Object owner) {
        SharedFlowImpl seek = (SharedFlowImpl) owner;
        long pos = pendingPosition;
        // The slot is reset before the flow update, so it reads as free once freeLocked returns.
        pendingPosition = -1;
        pendingTarget = null;
        return seek.updateCollectorIndexLocked$kotlinx_coroutines_core(pos);
    }
}
