package unnamed;

/**
 * Parse API credentials state: whether the warning about the default credentials was logged.
 */
public final class ApiConfig {
    public static boolean defaultKeyWarned;

    private ApiConfig() {}
}
