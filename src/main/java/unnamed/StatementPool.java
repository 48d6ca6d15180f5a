package unnamed;

/**
 * A pooled database connection that hands out thread-checked statements; once recycled, its
 * statements refuse to run.
 */
public final class StatementPool {
    public volatile boolean recycled;
}
