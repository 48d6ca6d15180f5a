package unnamed;

/**
 * One stored installation entry: its registration status, auth token, and when the token was made
 * and how long it lasts (both in seconds).
 */
public final class FidResponse {
    public int status;
    public String token;
    public long creationTime;
    public long expiresIn;
}
