/*
 * Groups three mutable delay bounds, in seconds going by the constructor's parameter names. The
 * no-argument constructor leaves all three at zero.
 */
package unnamed;

public final class BackoffConfig {
    public int minDelay;
    public int defaultDelay;
    public int maxDelay;
    /**
     * Shared instance of 1, 30 and 3600 seconds. Its fields are public and writable, so a change
     * to it is seen by every holder of DEFAULT.
     */
    public static final BackoffConfig DEFAULT = new BackoffConfig(1, 30, 3600);

    public BackoffConfig(int minSeconds, int defaultSeconds, int maxSeconds) {
        this.minDelay = minSeconds;
        this.defaultDelay = defaultSeconds;
        this.maxDelay = maxSeconds;
    }

    public BackoffConfig() {
        this.minDelay = 0;
        this.defaultDelay = 0;
        this.maxDelay = 0;
    }
}
