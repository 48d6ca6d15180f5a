package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Hands back events from its inputs to the registered back subscriptions; when none takes the
 * event the fallback of its OnBackPressedHelper runs.
 */
public final class Dispatcher {
    public final SwitchingDelegate2 switchingDelegate;
    public final LinkedHashSet subscriptions = new LinkedHashSet();
    public final Dispatcher2 core;
    public final ArrayList inputs = new ArrayList();

    public Dispatcher(SwitchingDelegate2 switchingDelegate) {
        this.switchingDelegate = switchingDelegate;
        this.core = new Dispatcher2(this);
    }

    public final void addInput(DispatcherInput input) {
        addInput(input, 0);
    }

    /** Inputs of a higher priority come first. */
    public final void addInput(DispatcherInput input, int priority) {
        if (input.dispatcher != null) {
            throw new IllegalArgumentException("This input is already added to a dispatcher.");
        }
        input.dispatcher = this;
        input.priority = priority;
        int index = 0;
        while (index < inputs.size() && ((DispatcherInput) inputs.get(index)).priority >= priority) {
            index++;
        }
        inputs.add(index, input);
        input.onEnabledChanged(core.find(-1) != null);
    }

    public final void detach(DispatcherInput input, Object reason) {
        inputs.remove(input);
        input.removed = true;
        input.onRemoved(false);
    }

    /** A completed back event: the top enabled subscription handles it, else the fallback. */
    public final void onBack() {
        Subscription top = core.find(-1);
        if (top == null) {
            ((OnBackPressedHelper) switchingDelegate.delegate).fallbackCallback.run();
        } else {
            top.config.complete();
        }
    }
}
