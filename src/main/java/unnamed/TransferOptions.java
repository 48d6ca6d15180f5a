package unnamed;

/**
 * The cache interceptor a cached body is read for.
 */
public interface TransferOptions {
}
