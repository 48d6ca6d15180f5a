package unnamed;

/**
 * The cache a SharedState is built over.
 */
public interface CacheStore {
}
