package unnamed;

/** Base of the counter states. */
public abstract class BaseState {
}
