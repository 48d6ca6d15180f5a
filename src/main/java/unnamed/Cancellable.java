package unnamed;

/**
 * Something running that can be stopped.
 */
public interface Cancellable {
    void cancel();
}
