package unnamed;

/** When a dispatched job may run. */
public abstract class JobTrigger {
}
