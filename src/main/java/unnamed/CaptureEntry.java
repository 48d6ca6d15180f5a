package unnamed;

/**
 * One request of a capture sequence as it was built for the camera.
 */
public final class CaptureEntry {
    public final CameraRequest request;

    public CaptureEntry(CameraRequest request) {
        this.request = request;
    }

    public CameraRequest getRequest() {
        return this.request;
    }
}
