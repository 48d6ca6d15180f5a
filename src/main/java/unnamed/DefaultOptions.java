package unnamed;

/** The shared default options. */
public final class DefaultOptions {
}
