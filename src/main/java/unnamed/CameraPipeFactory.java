package unnamed;

/** Stand-in for the camera pipeline's factory: this host has no camera device, so no pipeline is made. */
public final class CameraPipeFactory {
    public static CameraPipeInstance create(CameraPipeConfig config) {
        throw new UnsupportedOperationException("No camera device for a pipeline on " + config.context);
    }
}
