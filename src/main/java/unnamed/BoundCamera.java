package unnamed;

/**
 * The camera that the use cases are bound to: its state to read and its control to change it.
 */
public final class BoundCamera {
    public final RequestPair cameraInfo = new RequestPair(new CameraInfoInternal());
    public final ZoomController cameraControl = new ZoomController(cameraInfo.cameraInfo);

    public RequestPair getCameraInfo() {
        return cameraInfo;
    }

    public ZoomController getCameraControl() {
        return cameraControl;
    }
}
