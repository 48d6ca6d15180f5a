package unnamed;

/**
 * How JSON field names are derived from Java field names.
 */
public enum ConfigStrategy {
    IDENTITY
}
