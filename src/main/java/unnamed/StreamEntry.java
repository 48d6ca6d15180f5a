package unnamed;

/** One stream of a connection, as ConnectionListener is told of it. */
public interface StreamEntry {
}
