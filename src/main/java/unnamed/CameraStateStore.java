package unnamed;

/** Stand-in for the camera library's store of camera states a camera backend reports to. */
public final class CameraStateStore {
}
