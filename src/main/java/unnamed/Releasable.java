package unnamed;

/**
 * Something held that must be given back once its user is done.
 */
public interface Releasable {
    void release();
}
