package unnamed;

/**
 * A camera that is open and in use.
 */
public interface CameraHandle {
}
