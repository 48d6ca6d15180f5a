package unnamed;

/**
 * Implementations receive gen along with the isUpdating flag.
 */
public interface StateListener {
    void notifyState(sk5 gen, boolean isUpdating);
}
