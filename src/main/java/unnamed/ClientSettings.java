package unnamed;

/**
 * The network kit's client settings that route selection reads: fast fallback and its delay.
 */
public final class ClientSettings {
    public boolean g;
    public Object h;
}
