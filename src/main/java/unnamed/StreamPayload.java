package unnamed;

/** What an event of a connection's stream carries. */
public interface StreamPayload {
}
