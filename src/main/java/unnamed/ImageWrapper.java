/*
 * Adapts an android.media.Image to the ClosePolicy contract through a MediaImageProxy: plane
 * wrappers and frame metadata are built once in the constructor, while size, format and the raw
 * Image are read from the proxy on each call, and close releases the proxy.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

import java.util.List;

/**
 * 包装 android.media.Image，对外提供平面列表与帧信息。
 */
public final class ImageWrapper implements ClosePolicy {
    public final MediaImageProxy imageProxy;
    public final PlaneWrapper[] planes;
    public final ImmutableImageInfo metadata;

    public ImageWrapper(Image image) {
        this.imageProxy = new MediaImageProxy(image);
        List planeList = this.imageProxy.planeList();
        // The wrapper array is sized from the plane list at construction, so getPlanes keeps
        // returning these same objects while planeList asks the proxy again on every call.
        this.planes = new PlaneWrapper[planeList.size()];
        for (int i = 0; i < planeList.size(); i++) {
            this.planes[i] = new PlaneWrapper((SourcePlane) planeList.get(i));
        }
        // Metadata carries the proxy's timestamp as of construction, an empty tag bundle and a new
        // identity Matrix.
        this.metadata = new ImmutableImageInfo(TagBundle.EMPTY, this.imageProxy.getTimestamp(), 0, new Matrix(), 0);
    }

    @Override
    public final List planeList() {
        return this.imageProxy.planeList();
    }

    @Override
    public final ImagePlane[] getPlanes() {
        return this.planes;
    }

    @Override
    public final void close() {
        this.imageProxy.close();
    }

    @Override
    public final Object unwrap(Class cls) {
        return this.imageProxy.unwrap(cls);
    }

    @Override
    public final int getFormat() {
        return this.imageProxy.format;
    }

    @Override
    public final int getHeight() {
        return this.imageProxy.height;
    }

    @Override
    public final Image getImage() {
        return (Image) this.imageProxy.unwrap(Image.class);
    }

    @Override
    public final int getWidth() {
        return this.imageProxy.width;
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.metadata;
    }
}
