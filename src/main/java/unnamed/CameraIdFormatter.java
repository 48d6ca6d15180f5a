package unnamed;

/**
 * Text of a camera id in logs and toString: the id in double quotes.
 */
public final class CameraIdFormatter {

    public static String format(String cameraId) {
        return "\"" + cameraId + "\"";
    }
}
