package unnamed;

/**
 * The settings a camera control applies its values through.
 */
public interface CameraSettings {
}
