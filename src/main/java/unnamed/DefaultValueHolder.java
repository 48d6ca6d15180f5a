package unnamed;

/** The shared default values. */
public final class DefaultValueHolder {
}
