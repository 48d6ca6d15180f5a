package unnamed;

/** A service a component container hands to the parts that depend on it. */
public final class ServiceComponent {
}
