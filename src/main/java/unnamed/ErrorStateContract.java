package unnamed;

/**
 * Camera state that carries the last error of the camera.
 */
public interface ErrorStateContract {
}
