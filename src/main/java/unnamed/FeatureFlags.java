package unnamed;

/**
 * Whether the social SDK logs and reports on its own. Its reports have no server to go to here, so
 * it stays off until enabled is set.
 */
public final class FeatureFlags {
    public static volatile boolean enabled;

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
