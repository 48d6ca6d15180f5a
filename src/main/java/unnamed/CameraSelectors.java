package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Picks the camera to bind by the direction its lens faces.
 */
public final class CameraSelectors {
    public static final CameraSelectors BACK = new CameraSelectors(CameraCharacteristics.LENS_FACING_BACK);

    public final int lensFacing;

    public CameraSelectors(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public String toString() {
        return "CameraSelector(lensFacing=" + lensFacing + ")";
    }
}
