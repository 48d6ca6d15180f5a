package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Camera provider of the process: binds a preview and an analysis use case to the device's one
 * camera, which faces back, and unbinds them.
 */
public final class ScannedProduct {
    public static final ScannedProduct INSTANCE = new ScannedProduct();

    public final ArrayList<UseCaseGroup> bound = new ArrayList<>();

    public static CameraProviderFuture getCameraProviderFuture(Context context) {
        return new CameraProviderFuture(INSTANCE);
    }

    /**
     * Throws IllegalArgumentException when no camera matches the selector.
     */
    public synchronized BoundCamera bindToLifecycle(LifecycleOwner owner, CameraSelectors selector, Preview preview, UseCaseGroup analysis) {
        if (selector.lensFacing != CameraCharacteristics.LENS_FACING_BACK) {
            throw new IllegalArgumentException("No camera matches " + selector);
        }
        if (preview.surfaceProvider != null) {
            preview.surfaceProvider.onSurfaceRequested(preview);
        }
        bound.add(analysis);
        analysis.setBound(true);
        return new BoundCamera();
    }

    public synchronized void unbindAll() {
        for (UseCaseGroup analysis : bound) {
            analysis.setBound(false);
        }
        bound.clear();
    }
}
