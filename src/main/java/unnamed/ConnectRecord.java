package unnamed;

/** A pre-connect the domain model made, and whether it has been reported. */
public final class ConnectRecord {
    public String domain;
    public long timestamp;
    public boolean reported;
}
