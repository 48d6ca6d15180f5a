/*
 * Hands out one characteristics object per camera id. It loads the object from the camera manager
 * on the first request for that id and returns the same object after that.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.ArrayMap;

import java.util.Collections;

/**
 * The camera metadata provider: reads the characteristics of each camera once, by camera id, and keeps them.
 */
public final class CameraConfig2 {
    public final CameraManager cameraManager;
    public final ArrayMap cache = new ArrayMap();

    public CameraConfig2(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public CartItemContract resolve(String cameraId) {
        // Locking the map makes the lookup and the insert one step, so two threads asking for a
        // new id load it only once.
        synchronized (cache) {
            CartItemContract metadata = (CartItemContract) cache.get(cameraId);
            if (metadata == null) {
                try {
                    metadata = new CameraCharacteristicsCache(cameraId, cameraManager.getCameraCharacteristics(cameraId), this, Collections.emptySet());
                } catch (CameraAccessException e) {
                    // Nothing is stored when loading fails, so a later call for the same id tries
                    // again.
                    throw new IllegalStateException("Failed to load metadata for camera " + cameraId, e);
                }
                cache.put(cameraId, metadata);
            }
            return metadata;
        }
    }
}
