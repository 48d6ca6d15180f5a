package unnamed;

/**
 * The network kit's event listener: told when a call releases or gets a connection.
 */
public class ConnectionEventListener {
    public void h() {
    }

    public void g(RealConnection connection) {
    }
}
