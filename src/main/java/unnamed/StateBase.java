package unnamed;

/** Base of the mutable state records. */
public abstract class StateBase {
}
