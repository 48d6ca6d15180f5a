package unnamed;

/**
 * The network kit's client settings that route selection reads: fast fallback and its delay.
 */
public final class c16 {
    public boolean g;
    public Object h;
}
