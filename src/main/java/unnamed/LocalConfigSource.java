package unnamed;

/** Where the network kit's local configuration comes from. */
public final class LocalConfigSource {
    public final LocalConfig config = new LocalConfig();
}
