package unnamed;

/** A service that another component is built on. */
public class ServiceDependency {
}
