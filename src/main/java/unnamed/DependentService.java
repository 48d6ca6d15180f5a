package unnamed;

/** A component that holds the service it was built on. */
public final class DependentService {
    public final ServiceDependency dependency;

    public DependentService(ServiceDependency dependency) {
        this.dependency = dependency;
    }
}
