package unnamed;

/**
 * The network kit's client settings that route selection reads: fast fallback and its delay.
 */
public final class ClientSettings {
    public boolean fastFallback;
    public Object h;
}
