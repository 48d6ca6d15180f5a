/*
 * Supplies one set read from the camera's characteristics held by the owning
 * CameraCharacteristicsCache, with kind choosing which. Kinds 0 to 6 each map to a key or id set,
 * and any other kind reads the available capabilities through the cache's own getCharacteristic.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import kotlin.jvm.functions.Function0;

/**
 * The first-use readers of a camera's CameraCharacteristicsCache: each kind reads one of the
 * characteristics' key or id sets.
 */
public final class LazyInitializer implements Function0 {
    public final CameraCharacteristicsCache owner;
    public final byte kind;

    public LazyInitializer(CameraCharacteristicsCache owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Taken from owner each time invoke runs, not at construction, so the read uses whatever
        // characteristics the cache holds at that moment.
        CameraCharacteristics characteristics = owner.characteristics;
        switch (kind) {
            case 0:
                return characteristics.getKeys();
            case 1:
                return characteristics.getAvailableCaptureRequestKeys();
            case 2:
                return characteristics.getAvailableCaptureResultKeys();
            case 3:
                return characteristics.getAvailableSessionKeys();
            case 4:
                return characteristics.getPhysicalCameraIds();
            case 5:
                return characteristics.getAvailablePhysicalCameraRequestKeys();
            case 6:
                return characteristics.getAvailableSessionCharacteristicsKeys();
            default:
                return owner.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        }
    }
}
