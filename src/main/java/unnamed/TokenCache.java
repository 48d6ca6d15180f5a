package unnamed;

/** The access token of the signed-in user of the social SDK, if any. */
public final class TokenCache {
    private static final TokenCache INSTANCE = new TokenCache();
    public volatile Object currentToken;

    public static TokenCache getInstance() {
        return INSTANCE;
    }
}
