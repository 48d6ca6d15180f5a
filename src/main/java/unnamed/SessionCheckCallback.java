package unnamed;

/**
 * Told on the UI thread that a member's temporary session is ready.
 */
public interface SessionCheckCallback {
    void onValid(String userId);
}
