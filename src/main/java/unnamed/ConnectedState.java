package unnamed;

/**
 * The connection is up.
 */
public final class ConnectedState implements State {
    public static final ConnectedState INSTANCE = new ConnectedState();

    private ConnectedState() {
    }
}
