package unnamed;

/**
 * What a token request of the social SDK gave back: its value, or its error.
 */
public final class TokenInfo {
    public Object value;
    public Object error;
}
