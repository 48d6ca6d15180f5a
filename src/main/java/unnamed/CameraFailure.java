package unnamed;

/**
 * Why the camera failed a capture request, handed to capture listeners.
 */
public interface CameraFailure {
}
