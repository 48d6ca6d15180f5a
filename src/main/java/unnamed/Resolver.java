package unnamed;

/**
 * Implementations receive a ResolverContext and a ge1 continuation.
 */
public interface Resolver {
    Object resolve(ResolverContext context, ge1 continuation);
}
