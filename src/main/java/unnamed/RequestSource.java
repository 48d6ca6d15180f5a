package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * A configured camera capture session that capture requests are submitted to.
 */
public final class RequestSource {
    public final CameraCaptureSession session;

    public RequestSource(CameraCaptureSession session) {
        this.session = session;
    }
}
