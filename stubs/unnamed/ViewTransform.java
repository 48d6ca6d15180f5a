package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** Stand-in for the camera library's preview transformation state (not served): what the preview view draws the camera's frames with. */
public final class ViewTransform {
    public Rect crop;
    public int rotation;
    public int targetRotation;
    public Size size;
    public boolean frontCamera;
    public Matrix cameraTransform;
    public boolean mirroring;
}
