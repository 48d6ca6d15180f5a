package unnamed;

/**
 * Hears what an opened camera reports about itself.
 */
public interface CameraInfoCallback {
    void onCameraInfo(CameraDetails details);
}
