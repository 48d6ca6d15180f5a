package unnamed;

/**
 * Something whose state can be put back to its start.
 */
public interface ResetAware {
    void reset();
}
