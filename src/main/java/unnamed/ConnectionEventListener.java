package unnamed;

/**
 * The network kit's event listener: told when a call releases or gets a connection.
 */
public class ConnectionEventListener {
    public void connectionReleased() {
    }

    public void connectionAcquired(RealConnection connection) {
    }
}
