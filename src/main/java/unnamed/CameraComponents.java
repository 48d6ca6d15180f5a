package unnamed;

/** Stand-in for the camera library's set of camera components a camera app component holds. */
public final class CameraComponents {
}
