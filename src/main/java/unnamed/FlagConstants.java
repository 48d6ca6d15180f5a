package unnamed;

/**
 * Abstract, so never instantiated; only holds FLAG_NONE, which is 0.
 */
public abstract class FlagConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        // Reading the field makes sure FlagDefaults is initialized.
        FlagDefaults defaults = FlagDefaults.DEFAULT;
    }
}
