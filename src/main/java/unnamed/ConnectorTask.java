package unnamed;

/** Follow-up work of a service connection; kind 1 runs once it is connected. */
public final class ConnectorTask implements Runnable {
    public final ServiceConnector connector;
    public final byte kind;

    public ConnectorTask(ServiceConnector connector, byte kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (connector) {
            if (connector.state == 2) {
                connector.state = 3;
            }
        }
    }
}
