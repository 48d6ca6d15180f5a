package unnamed;

/**
 * Sends stored events to their backends: its scheduler, event store and clock.
 */
public final class EventUploader {
    public final Object scheduler;
    public final Object store;
    public final Object clock;

    public EventUploader(EventScheduler scheduler, EventDatabase store, TimeSource clock) {
        this.scheduler = scheduler;
        this.store = store;
        this.clock = clock;
    }
}
