package unnamed;

/** The settings of social SDK logins: where a failed step is logged. */
public final class LoginRequestConfig {
    public final String logTag;

    public LoginRequestConfig(String logTag) {
        this.logTag = logTag;
    }
}
