package unnamed;

/** A try of a request over HTTP. */
public final class HttpAttempt extends RequestAttempt {
}
