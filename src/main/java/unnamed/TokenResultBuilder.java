package unnamed;

/** Builder of a TokenResult: d is the token's expiration timestamp. */
public final class TokenResultBuilder {
    public final byte kind;
    public final boolean flag;
    public long d;

    public TokenResultBuilder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
