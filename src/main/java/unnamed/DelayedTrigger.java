package unnamed;

/** A job that may run within a window of time from now. */
public final class DelayedTrigger extends JobTrigger {
}
