package unnamed;

/** Schedules the work of a StoreHolder2's store. */
public interface StoreScheduler {
}
