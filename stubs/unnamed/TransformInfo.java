package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/** Stand-in for the camera library's transformation info of a surface request (not served): crop, rotations, camera transform and mirroring. */
public final class TransformInfo {
    public final Rect crop;
    public final int rotation;
    public final int targetRotation;
    public final Matrix cameraTransform;
    public final boolean mirroring;

    public TransformInfo(Rect crop, int rotation, int targetRotation, Matrix cameraTransform, boolean mirroring) {
        this.crop = crop;
        this.rotation = rotation;
        this.targetRotation = targetRotation;
        this.cameraTransform = cameraTransform;
        this.mirroring = mirroring;
    }

    /** Hears each new transformation of a preview surface. */
    public interface Listener {
        void onTransformationUpdate(TransformInfo info);
    }
}
