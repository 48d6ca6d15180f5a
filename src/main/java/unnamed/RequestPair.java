package unnamed;

/**
 * Camera information handed to the app, backed by the camera's own state.
 */
public final class RequestPair {
    public final CameraInfoInternal cameraInfo;

    public RequestPair(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
