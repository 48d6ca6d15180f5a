/*
 * Forwards one lifecycle event to the child observer. During that call, lowest holds the smaller
 * of its old value and the event's target state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public final class SpanTracker {
    public Lifecycle.State lowest;
    public LifecycleEventObserver child;

    public final void traverse(final LifecycleOwner visitor, final Lifecycle.Event span) {
        final Lifecycle.State spanBound = span.getTargetState();
        // lowest must be non-null here, or compareTo throws. After the child returns, lowest
        // becomes the event's target state, even if that state is higher.
        lowest = spanBound.compareTo(lowest) < 0 ? spanBound : lowest;
        child.onStateChanged(visitor, span);
        lowest = spanBound;
    }
}
