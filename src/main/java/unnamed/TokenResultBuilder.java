package unnamed;

/** Builder of a TokenResult: expirationTimestamp is the token's expiration timestamp. */
public final class TokenResultBuilder {
    public final byte kind;
    public final boolean flag;
    public long expirationTimestamp;

    public TokenResultBuilder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
