/*
 * Lazily created singleton that keeps each registered listener with the executor used to reach it.
 * When the state changes, it copies the registry under its lock. It then maps the state to a
 * callback code and posts one CallbackRunnable per listener, outside the lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;

/**
 * Hands connection state changes to its registered listeners, each on its own executor.
 */
public final class EventDispatcher {
    /**
     * Created on first getInstance call; the synchronized static method keeps two threads from
     * each building one.
     */
    public static EventDispatcher instance;

    public final Object lock = new Object();
    /**
     * Maps each listener to its executor in registration order. It is read and written only while
     * holding lock.
     */
    public final LinkedHashMap listeners = new LinkedHashMap();

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /** Registers the listener; it hears each later change on the main thread. */
    public final void register(Object listener) {
        synchronized (this.lock) {
            // Registering a listener that is already present replaces its executor but keeps its
            // original position in the map.
            this.listeners.put(listener, (Executor) AsyncTasks.mainHandler::post);
        }
    }

    /** Unregisters the listener; it hears no later change. */
    public final void unregister(Object listener) {
        synchronized (this.lock) {
            this.listeners.remove(listener);
        }
    }

    public static void notifyListeners(Map map, ConnectionFunction batchSink) {
        // Entries are scheduled in map order. A null key throws after the earlier entries have
        // already been posted.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                ((Executor) entry.getValue()).execute(new CallbackRunnable(batchSink, entry.getKey(), (byte) 6));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final void onStateChanged(State networkState) {
        Map copyToMap;
        // Fails fast with NullPointerException on a null state.
        networkState.getClass();
        synchronized (this.lock) {
            // Snapshotting under the lock lets listeners register or unregister during dispatch
            // without affecting this round. An empty registry yields null, and nothing is
            // dispatched.
            copyToMap = this.listeners.isEmpty() ? null : MapUtils2.copyToMap(this.listeners);
        }
        if (copyToMap != null) {
            // Connected maps to code 0, disconnected to 1 and any FailedState to 2. Any other
            // state notifies no one.
            if (networkState.equals(ConnectedState.INSTANCE)) {
                notifyListeners(copyToMap, new BooleanQueryArgs((byte) 0));
            } else if (networkState.equals(DisconnectedState.INSTANCE)) {
                notifyListeners(copyToMap, new BooleanQueryArgs((byte) 1));
            } else if (networkState instanceof FailedState) {
                notifyListeners(copyToMap, new BooleanQueryArgs((byte) 2));
            }
        }
    }
}
