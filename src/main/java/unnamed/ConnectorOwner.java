package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Owns the service connections and the executor their work runs on. */
public final class ConnectorOwner {
    public final ScheduledExecutorService executor;

    public ConnectorOwner(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
