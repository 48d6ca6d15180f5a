package unnamed;

/** How a camera id is written in names and traces. */
public final class CameraIdFormat {
    private CameraIdFormat() {
    }

    public static String format(String cameraId) {
        return "CameraId(" + cameraId + ")";
    }
}
