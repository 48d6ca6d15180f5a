/*
 * Wraps an Image: width, height and format are copied into fields and each plane is wrapped in a
 * SourcePlane once, at construction, while the timestamp is asked of the image on every call.
 */
package unnamed;

import android.media.Image;

import java.util.ArrayList;
import java.util.List;

/** An android.media.Image with its size, format and planes read once; closing it closes the image. */
public final class MediaImageProxy {
    public final Image image;
    public final int width;
    public final int height;
    public final int format;
    public final List planes = new ArrayList();

    public MediaImageProxy(Image image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.format = image.getFormat();
        for (Image.Plane plane : image.getPlanes()) {
            planes.add(new SourcePlane(plane));
        }
    }

    public List planeList() {
        return planes;
    }

    public long getTimestamp() {
        return image.getTimestamp();
    }

    public void close() {
        image.close();
    }

    /**
     * Gives the wrapped image only when it is an instance of cls, else null; unwrap(Image.class)
     * returns the image.
     */
    public Object unwrap(Class cls) {
        return cls.isInstance(image) ? image : null;
    }
}
