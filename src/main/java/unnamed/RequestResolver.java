package unnamed;

/**
 * The camera quirks: decides per camera, from its metadata in the registry, how requests are handled.
 */
public final class RequestResolver {
    public final CameraMetadataRegistry registry;

    public RequestResolver(CameraMetadataRegistry registry) {
        this.registry = registry;
    }
}
