package unnamed;

/**
 * The object a component factory hands out for its service when it needs no dependencies.
 */
public final class ServiceInstance {
}
