package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the network type across connectivity broadcasts: when the network comes back within
 * recoveryWindow ms, or changes type, the queued work is flushed to the runnable given.
 */
public final class NetworkStateTracker {
    public boolean initialized = true;
    public int networkType = -1;
    public long disconnectTime;
    public long recoveryWindow = 60000L;
    public List poolHosts = new ArrayList();
    public final Runnable flushAction;

    public NetworkStateTracker(Runnable flushAction) {
        this.flushAction = flushAction;
    }

    public void flush() {
        if (flushAction != null) {
            flushAction.run();
        }
    }
}
