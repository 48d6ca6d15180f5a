package unnamed;

/** The component that holds the dependency a container gave for WrappedDependency. */
public final class DependencyWrapper {
    public final Object dependency;

    public DependencyWrapper(Object dependency) {
        this.dependency = dependency;
    }
}
