/*
 * Immutable holder that groups an executor, transport backends, a pending-event store and two
 * critical-section guards so they travel as one object. It only stores them and calls nothing on
 * them.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class CallbackBundle {

    /**
     * One logger is shared by every instance and named after the class.
     */
    public static final Logger LOGGER = Logger.getLogger(CallbackBundle.class.getName());

    public final Executor executor;

    public final TransportBackends listeners;

    public final PendingEventStore store;

    public final CriticalSectionGuard primaryCache;

    public final CriticalSectionGuard secondaryCache;

    public CallbackBundle(
            Executor executor,
            TransportBackends listeners,
            PendingEventStore store,
            CriticalSectionGuard primaryCache,
            CriticalSectionGuard secondaryCache) {
        this.executor = executor;
        this.listeners = listeners;
        this.store = store;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }
}
