package unnamed;

/**
 * Declares no members; all behavior comes from AtomicHelper, which sets a future's fields under its
 * lock. FutureState uses it where neither Unsafe nor field updaters can be had.
 */
public final class PlaceholderSubclass extends AtomicHelper {
}
