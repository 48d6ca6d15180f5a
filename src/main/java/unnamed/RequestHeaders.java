package unnamed;

/**
 * The streams of a camera graph, handed to the request processor that binds surfaces to them.
 */
public final class RequestHeaders {
}
