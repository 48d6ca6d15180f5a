package unnamed;

/**
 * The network connection that a logged event or request went through.
 */
public class ConnectionInfo {
}
