/*
 * Declares a Resolver subtype that adds no members of its own.
 */
package unnamed;

public interface ResolverInterface extends Resolver {}
