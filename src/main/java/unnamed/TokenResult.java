/*
 * Immutable value holding a token, its expiration timestamp and an int response code, with value
 * equality, a matching hash and a readable string. A response code of 0 acts as absent: equals
 * requires both sides to be 0, and hashCode mixes in 0 for it. Only nonzero codes go through
 * ExceptionFactory.
 */
package unnamed;

public final class TokenResult {
  public final String token;
  public final long expirationTimestamp;
  public final int responseCode;

  public TokenResult(
      int responseCode, long expirationTimestamp, String token) {
    this.token = token;
    this.expirationTimestamp = expirationTimestamp;
    this.responseCode = responseCode;
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenResult) {
      TokenResult that = (TokenResult) o;
      return (this.token == null
              ? that.token == null
              : this.token.equals(that.token))
          && this.expirationTimestamp == that.expirationTimestamp
          && (this.responseCode == 0
          ? that.responseCode == 0
          : ExceptionFactory.b(this.responseCode, that.responseCode));
    }
    return false;
  }

  @Override
  public int hashCode() {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= (this.token == null) ? 0 : this.token.hashCode();
      h$ *= 1000003;
      // The 64-bit timestamp is folded into 32 bits by xoring its halves; for example, 1L<<32 and
      // 1 both give 1.
      h$ ^= (int) (this.expirationTimestamp >>> 32 ^ this.expirationTimestamp);
      h$ *= 1000003;
      h$ ^= (this.responseCode != 0) ? ExceptionFactory.B(this.responseCode) : 0;
      return h$;
  }

  @Override
  public String toString() {
    return "TokenResult{"
        + "token="
        + this.token
        + ", "
        + "tokenExpirationTimestamp="
        + this.expirationTimestamp
        + ", "
        + "responseCode="
        + (this.responseCode != 1
        ? this.responseCode != 2 ? this.responseCode != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG"
        : "")
        + "}";
  }

  public static TokenResultBuilder createDefault() {
      // Returns a builder, not a TokenResult, with the expiration preset to 0.
      TokenResultBuilder builder = new TokenResultBuilder((byte) 1, false);
      builder.expirationTimestamp = 0L;
      return builder;
  }

}
