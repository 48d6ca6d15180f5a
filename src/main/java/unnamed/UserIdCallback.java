package unnamed;

/**
 * Receives the id of the signed-in user once it is known.
 */
public interface UserIdCallback {
    void onUserId(String userId);
}
