package unnamed;

/**
 * The network kit's event listener: told when a call releases or gets a connection.
 */
public class au5 {
    public void h() {
    }

    public void g(RealConnection connection) {
    }
}
