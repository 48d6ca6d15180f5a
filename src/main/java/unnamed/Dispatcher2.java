package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of a Dispatcher's subscriptions: all of them, newest first, the enabled ones, and the
 * back gesture in progress (its subscription, direction and input) with its transition state.
 */
public final class Dispatcher2 {
    public final Dispatcher owner;
    public final ArrayDeque stack = new ArrayDeque();
    public final ArrayList queue = new ArrayList();
    public final ArrayList waiting = new ArrayList();
    public Subscription current;
    /** The direction of the gesture in progress, -1 for back, 0 when none runs. */
    public int state;
    public DispatcherInput currentConfig;
    public final MutableStateFlow transition = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);

    public Dispatcher2(Dispatcher owner) {
        this.owner = owner;
    }

    /** The newest enabled subscription for the direction, or null. */
    public final Subscription find(int direction) {
        return queue.isEmpty() ? null : (Subscription) queue.get(0);
    }

    /**
     * Sorts the subscriptions into enabled (queue) and disabled (waiting) ones and tells the inputs
     * whether any takes back events.
     */
    public final void dispatch() {
        queue.clear();
        waiting.clear();
        for (Object entry : stack) {
            Subscription subscription = (Subscription) entry;
            (subscription.enabled ? queue : waiting).add(subscription);
        }
        boolean enabled = !queue.isEmpty();
        for (Object input : owner.inputs) {
            ((DispatcherInput) input).onEnabledChanged(enabled);
        }
    }
}
