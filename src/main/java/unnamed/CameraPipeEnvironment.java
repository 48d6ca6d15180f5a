package unnamed;

/**
 * Stand-in for the camera library's environment: the lazily created camera pipeline (a
 * kotlin.Lazy), the camera components and the settings a camera app component is built with.
 */
public final class CameraPipeEnvironment {
    public final Object cameraPipe;
    public final CameraComponents components;
    public final EnvironmentSettings settings;

    public CameraPipeEnvironment(Object cameraPipe, CameraComponents components, EnvironmentSettings settings) {
        this.cameraPipe = cameraPipe;
        this.components = components;
        this.settings = settings;
    }
}
