package unnamed;

/**
 * The call a ListenerFactory makes a listener for.
 */
public interface Invocation {
}
