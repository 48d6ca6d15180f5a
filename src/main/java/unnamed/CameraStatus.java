package unnamed;

/**
 * Status of a camera: its last error code and whether it is being opened.
 */
public final class CameraStatus {
    public final int errorCode;
    public final boolean opening;

    public CameraStatus(int errorCode, boolean opening) {
        this.errorCode = errorCode;
        this.opening = opening;
    }
}
