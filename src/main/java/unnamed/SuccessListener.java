package unnamed;

/**
 * Receives the result of background work on the main thread.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
