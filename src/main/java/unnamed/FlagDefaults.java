package unnamed;

/** The default set of flags. */
public enum FlagDefaults {
    DEFAULT
}
