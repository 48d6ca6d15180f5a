package unnamed;

/** A domain that was pre-connected, and whether a request to it followed in time. */
public final class DomainEvent {
    public String domain;
    public long timestamp;
    public boolean matched;
}
