package unnamed;

/**
 * Makes the event listener for one call.
 */
public interface ListenerFactory {
    Listener create(String pkId, Invocation inv, ListenerContext ctx);
}
