package unnamed;

import android.media.Image;

/** One plane of an android.media.Image, as read from the image. */
public final class SourcePlane {
    public final Image.Plane plane;

    public SourcePlane(Image.Plane plane) {
        this.plane = plane;
    }
}
