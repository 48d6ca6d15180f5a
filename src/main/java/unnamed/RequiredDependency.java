package unnamed;

/**
 * A dependency that a component factory requires to be present before it builds its object.
 */
public interface RequiredDependency {
}
