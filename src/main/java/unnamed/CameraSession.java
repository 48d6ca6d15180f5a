package unnamed;

/** The cameras of the device as a camera pipe lists and opens them. */
public interface CameraSession {
}
