package unnamed;

/**
 * The camera quirks: decides per camera, from its metadata in the registry, how requests are handled.
 */
public final class RequestResolver {
    public final CameraConfig2 registry;

    public RequestResolver(CameraConfig2 registry) {
        this.registry = registry;
    }
}
