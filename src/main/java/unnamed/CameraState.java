package unnamed;

/**
 * State of one camera device: open, closing, closed or failed.
 */
public abstract class CameraState {
}
