package unnamed;

/**
 * Gives the default options of a use case of the given type, for a camera mode.
 */
public interface CaptureConfigProvider {
    CaptureConfig getConfig(UseCaseType useCaseType, int cameraMode);
}
