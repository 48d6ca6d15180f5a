package unnamed;

/** A job that may run at once. */
public final class ImmediateTrigger extends JobTrigger {
}
