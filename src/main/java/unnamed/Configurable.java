package unnamed;

/**
 * Marks a use case configuration that takes its input images from the camera.
 */
public interface Configurable {
}
