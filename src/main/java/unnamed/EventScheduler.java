package unnamed;

/**
 * Plans the next upload of a target's stored events.
 */
public interface EventScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
