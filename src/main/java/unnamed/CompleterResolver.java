package unnamed;

/**
 * Starts work that completes the given future result, returning a label for it.
 */
public interface CompleterResolver {
    Object resolve(FutureResult completer);
}
