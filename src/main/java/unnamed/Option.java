package unnamed;

/** The modes a setting can take; DEFAULT is the one used when none is chosen. */
public enum Option {
    DEFAULT
}
