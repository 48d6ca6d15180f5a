package unnamed;

/** Why a still capture failed: its error code (3 when the camera was closed), message and cause. */
public final class CaptureError extends Exception {
    public final int code;

    public CaptureError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
