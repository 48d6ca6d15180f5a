package unnamed;

/**
 * Attaches the result a future completes with, and returns a text that names the attachment.
 */
public interface FutureResolver {
    Object attachFuture(FutureResult result);
}
