package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * The metadata of one captured frame as the camera delivered it.
 */
public class SnapshotSource implements ItemLike {
    public final CaptureResult captureResult;

    public SnapshotSource(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }

    public SnapshotSource current() {
        return this;
    }

    @Override
    public Object resolve(Class clazz) {
        return clazz.equals(CaptureResult.class) ? this.captureResult : null;
    }
}
