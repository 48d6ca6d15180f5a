package unnamed;

/**
 * A connection to a bound messenger service: its state (2 once connected), the messenger that
 * talks to it and the owner whose executor runs its follow-up work.
 */
public final class ServiceConnector {
    public final ConnectorOwner owner;
    public BinderMessenger messenger;
    public int state;
    public String failureMessage;

    public ServiceConnector(ConnectorOwner owner) {
        this.owner = owner;
    }

    /** Ends the connection with the reason; state 4 marks it failed. */
    public synchronized void fail(int code, String message) {
        this.state = 4;
        this.failureMessage = code + ": " + message;
    }
}
