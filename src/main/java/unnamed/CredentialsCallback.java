package unnamed;

/**
 * Receives the administrator name and password entered to confirm a team action.
 */
public interface CredentialsCallback {
    void onCredentials(String adminName, String adminPassword);
}
