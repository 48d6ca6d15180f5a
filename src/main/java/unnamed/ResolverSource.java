package unnamed;

/**
 * The camera's output stream configurations, read beside its metadata when its quirks are
 * resolved.
 */
public interface ResolverSource {
}
