/*
 * Camera state holding a required camera id, which toString renders as
 * CameraUnavailable(camera=...) with the id formatted by CameraIdFormatter.
 */
package unnamed;

import java.util.Objects;

public final class CameraUnavailable extends CameraState3 {
    public final String cameraId;
    public CameraUnavailable(String cameraId) {
        this.cameraId = Objects.requireNonNull(cameraId);
    }

    @Override
    public final String toString() {
        return ExceptionFactory.concat("CameraUnavailable(camera=", CameraIdFormatter.format(this.cameraId), ")");
    }
}
