package unnamed;

/**
 * Freezes gathered capture request options.
 */
public final class ReadOnlyOptions {
    private ReadOnlyOptions() {
    }

    public static Config create(RequestOptionBundle bundle) {
        return Config.from(bundle.options.options);
    }
}
