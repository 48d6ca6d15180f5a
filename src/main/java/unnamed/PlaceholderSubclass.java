package unnamed;

/**
 * Declares no members; all behavior comes from AtomicHelper.
 */
public final class PlaceholderSubclass extends AtomicHelper {
}
