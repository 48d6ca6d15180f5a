package unnamed;

/**
 * Told of the camera graph's state while a camera is opened for it.
 */
public interface GraphListener {
}
