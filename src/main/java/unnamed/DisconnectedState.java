/*
 * One shared, stateless marker for the down connection state.
 */
package unnamed;

/**
 * The connection is down.
 */
public final class DisconnectedState implements State {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    private DisconnectedState() {
    }
}
