package unnamed;

/** What a RequestHandler is told of a request besides the request itself. */
public final class RequestInfo {
}
