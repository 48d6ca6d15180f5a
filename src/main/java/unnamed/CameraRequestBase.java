package unnamed;

/**
 * A request made of the camera device, such as opening it.
 */
public abstract class CameraRequestBase {
}
