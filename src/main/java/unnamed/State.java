package unnamed;

/**
 * A connection state that EventDispatcher hands on to its listeners.
 */
public interface State {
}
