package unnamed;

/** The extra data record of an archive's model. */
public final class ConfigOptions {
}
