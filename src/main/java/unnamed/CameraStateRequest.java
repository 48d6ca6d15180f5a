package unnamed;

/**
 * Request that changes the state of a camera, such as opening or closing it.
 */
public abstract class CameraStateRequest {
}
