package unnamed;

/**
 * Where a ListenerFactory's listener is made.
 */
public interface ListenerContext {
}
