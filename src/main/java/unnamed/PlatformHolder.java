package unnamed;

/**
 * The platform the network kit's HTTP engine runs on; there is one shared instance.
 */
public final class PlatformHolder {
    public static final PlatformHolder INSTANCE = new PlatformHolder();

    private PlatformHolder() {
    }
}
