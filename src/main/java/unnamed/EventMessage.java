package unnamed;

/**
 * Event handed to a Listener.
 */
public interface EventMessage {
}
