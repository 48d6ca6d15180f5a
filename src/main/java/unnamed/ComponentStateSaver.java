/*
 * Builds the Bundle saved for a host activity, with the work chosen by selector. Selector 0
 * captures the host's result registry: its registered keys with their request codes, its launched
 * keys and its pending results. Any other selector first drains fragment state changes and
 * dispatches ON_STOP to the host's lifecycle registry, then returns an empty Bundle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ComponentStateSaver implements BundleSource {
    public final byte selector;
    public final FragmentActivity host;

    public ComponentStateSaver(FragmentActivity fragmentHost, byte selector) {
        this.selector = selector;
        this.host = fragmentHost;
    }

    @Override
    public final Bundle getBundle() {
        byte selector = this.selector;
        FragmentActivity host = this.host;
        switch (selector) {
            // Only selector 0 produces a non-empty Bundle.
            case 0:
                Bundle bundle = new Bundle();
                ResultRegistry state = host.resultRegistry;
                // getClass() here acts as a null check: a null registry throws
                // NullPointerException before any key is written.
                state.getClass();
                LinkedHashMap requestCodes = state.requestCodes;
                // Values and keys come from the same LinkedHashMap, so both lists share its
                // iteration order and index i of one pairs with index i of the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(requestCodes.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(requestCodes.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(state.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(state.pendingResults));
                return bundle;
            default:
                // Repeat until no fragment changes state any more.
                while (FragmentActivity.markCreated(host.fragmentManager())) {
                }
                // ON_STOP is sent only after the loop has returned false.
                host.lifecycleRegistry.handleEvent(Lifecycle.Event.ON_STOP);
                return new Bundle();
        }
    }
}
