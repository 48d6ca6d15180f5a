package unnamed;

/**
 * What a camera session is opened for: the id of the camera.
 */
public final class RequestKey {
    public final String cameraId;

    public RequestKey(String cameraId) {
        this.cameraId = cameraId;
    }
}
