package unnamed;

/**
 * What the camera reports of one captured frame, handed to capture listeners.
 */
public interface FrameInfo {
}
