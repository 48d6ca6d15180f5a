package unnamed;

/**
 * An authenticator account as read from an otpauth code or typed in: account, issuer, Base32
 * secret, HMAC algorithm, code length and period in seconds.
 */
public final class DeviceInfo {
    public final String accountName;
    public final String issuer;
    public final String secret;
    public final String algorithm;
    public final int digits;
    public final int period;

    public DeviceInfo(String accountName, String issuer, String secret, String algorithm, int digits, int period) {
        this.accountName = accountName;
        this.issuer = issuer;
        this.secret = secret;
        this.algorithm = algorithm;
        this.digits = digits;
        this.period = period;
    }
}
