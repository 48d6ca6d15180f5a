package unnamed;

import android.graphics.Rect;
import android.util.Size;

/**
 * What a child surface gets out of a shared stream: the crop rect, the size it outputs and the
 * resolution it is made from.
 */
public final class CropSelection {
    public final Rect cropRect;
    public final Size outputSize;
    public final Size resolution;

    public CropSelection(Rect cropRect, Size outputSize, Size resolution) {
        this.cropRect = cropRect;
        this.outputSize = outputSize;
        this.resolution = resolution;
    }
}
