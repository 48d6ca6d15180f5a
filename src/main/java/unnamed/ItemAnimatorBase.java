/*
 * Abstract base for RecyclerView item animators. Subclasses supply the change, removal, run and
 * running-state hooks. removeViewIfHidden takes a holder whose animation has ended and, if its
 * view is a hidden child, unhides it and removes it from the RecyclerView reached through
 * receiverRegistry. A child-tracker state field guards against nested removal calls.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimatorBase {
    /**
     * Its attachInterfaceToProcess must be the owning RecyclerView. While the registry is null,
     * removeViewIfHidden does nothing.
     */
    public ReceiverRegistry receiverRegistry;
    public ArrayList pendingChanges;
    public short fromTop;
    public short fromLeft;
    public short toLeft;
    public short toTop;

    public static void recycleViewHolderIfUnused(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        int flags = viewHolder.j;
        // Returns early when the holder's boolean query is true or bit 4 of its flag word is set.
        // The holder's b() call runs only when neither holds.
        if (viewHolder.h() || (flags & 4) != 0) {
            return;
        }
        viewHolder.b();
    }

    public abstract boolean animateChange(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder newHolder, LayoutInfo preLayoutInfo, LayoutInfo postLayoutInfo);

    public final void removeViewIfHidden(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        ReceiverRegistry registry = this.receiverRegistry;
        if (registry != null) {
            final RecyclerView recyclerView = (RecyclerView) registry.attachInterfaceToProcess;
            boolean removed = true;
            viewHolder.p(true);
            View originalView = viewHolder.a;
            if (viewHolder.h != null && viewHolder.i == null) {
                viewHolder.h = null;
            }
            viewHolder.i = null;
            // The child-removal block runs only when bit 16 of the holder's flag word is clear.
            if ((viewHolder.j & 16) == 0) {
                androidx.recyclerview.widget.l recycler = recyclerView.c;
                recyclerView.m0();
                ChildTracker childTracker = recyclerView.f;
                HiddenBits hiddenBits = childTracker.hiddenBits;
                ChildCallback callback = childTracker.callback;
                byte removeState = childTracker.removeState;
                // State 1 means a removeView call for one specific view is in progress: only that
                // view is accepted, and it counts as not removed. State 2 means this method is
                // already running, so a nested call is refused.
                if (removeState != 1) {
                    if (removeState == 2) {
                        Errors.illegalState("Cannot call removeViewIfHidden within removeViewIfHidden");
                        return;
                    }
                    // a hidden child is unhidden and removed; anything else stays attached
                    checked: {
                        try {
                            // State 2 is set before the lookup, and the finally block resets it to
                            // 0 even if the lookup or removal throws.
                            childTracker.removeState = 2;
                            int index = ((RecyclerView) callback.parent).indexOfChild(originalView);
                            // A view that is no longer a child is unhidden and still counts as
                            // removed. A child whose hidden bit is set (say index 3) has the bit
                            // cleared, is unhidden and is removed at that index, so removed stays
                            // true. A visible child falls through and removed becomes false.
                            if (index == -1) {
                                childTracker.unhideView(originalView);
                                break checked;
                            }
                            if (hiddenBits.isSet(index)) {
                                hiddenBits.remove(index);
                                childTracker.unhideView(originalView);
                                callback.removeChildAt(index);
                                break checked;
                            }
                        } finally {
                            childTracker.removeState = 0;
                        }
                        removed = false;
                    }
                } else {
                    if (childTracker.removingView != originalView) {
                        Errors.illegalState("Cannot call removeViewIfHidden within removeView(At) for a different view");
                        return;
                    }
                    removed = false;
                }
                // Only a removed view's holder is passed on to the recycler calls.
                if (removed) {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder removedHolder = RecyclerView.N(originalView);
                    recycler.m(removedHolder);
                    recycler.j(removedHolder);
                    if (RecyclerView.L1) {
                        Objects.toString(originalView);
                        recyclerView.toString();
                    }
                }
                recyclerView.o0(!removed);
                // A view that was kept attached is passed to removeDetachedView when the holder's
                // l() check is true.
                if (!removed && viewHolder.l()) {
                    recyclerView.removeDetachedView(originalView, false);
                    return;
                }
            }
        }
    }

    public abstract void animateRemoval(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder);

    public abstract void runPendingAnimations();

    public abstract boolean isRunning();
}
