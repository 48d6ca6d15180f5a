package unnamed;

/**
 * Told once a piece of work has completed, with or without its result.
 */
public interface CompletionListener {
    default void onCompleted() {
    }

    default void onComplete(Result result) {
    }
}
