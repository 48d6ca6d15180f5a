package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class EventDispatcher {
    public final Object lock = new Object();
    public final LinkedHashMap listeners = new LinkedHashMap();

    public static void notifyListeners(Map map, ConnectionFunction batchSink) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() == null) {
                ((Executor) entry.getValue()).execute(new CallbackRunnable(batchSink, (byte) 6));
            } else {
                EmptyParcelable.noWhenBranchMatched();
                break;
            }
        }
    }

    public final void onStateChanged(State networkState) {
        Map copyToMap;
        networkState.getClass();
        synchronized (this.lock) {
            copyToMap = this.listeners.isEmpty() ? null : MapUtils2.copyToMap(this.listeners);
        }
        if (copyToMap != null) {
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
