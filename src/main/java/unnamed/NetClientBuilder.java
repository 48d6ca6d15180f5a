package unnamed;

/**
 * The settings of a NetClient, copied from one client so that a new client can be built with changes.
 */
public final class NetClientBuilder {
    public SocketPool connectionPool;
    public Object callback;

    public NetClientBuilder(NetClient client) {
        this.connectionPool = client.connectionPool;
        this.callback = client.callback;
    }
}
