package unnamed;

/** The dependency that DependencyWrapper holds; a container is asked for it by this type. */
public interface WrappedDependency {
}
