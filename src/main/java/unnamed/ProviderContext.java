package unnamed;

/**
 * The context a ValueProviderBase is made in.
 */
public interface ProviderContext {
}
