package unnamed;

import android.media.Image;

import java.util.List;

/** A camera frame that must be closed once read: its size, format, planes and the image under it. */
public interface ClosePolicy extends AutoCloseable {
    List planeList();

    @Override
    void close();

    Object unwrap(Class cls);

    int getFormat();

    int getHeight();

    int getWidth();

    Image getImage();

    ImagePlane[] getPlanes();

    ImageInfo getImageInfo();
}
