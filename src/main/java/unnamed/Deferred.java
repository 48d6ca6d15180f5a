package unnamed;

/**
 * Work started ahead of need: pending holds it until it has finished, then it is cleared.
 */
public final class Deferred {
    public Object pending;
}
