/*
 * Wraps a camera frame and passes every query straight to the inner frame. It adds listeners that
 * hear of the close. close shuts the inner frame first, then copies the listener set under the
 * lock and calls each listener outside it. A listener can therefore register more listeners or
 * take time without holding the lock.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;
import java.util.List;

/**
 * A frame that forwards to the frame it wraps; closing it closes that frame and then tells each
 * close listener.
 */
public class CloseableBase implements ClosePolicy {
    public final ClosePolicy image;
    public final Object lock = new Object();
    /**
     * A set, so adding the same listener twice still gives it one call per close.
     */
    public final HashSet<CloseListener> closeListeners = new HashSet<>();

    public CloseableBase(ClosePolicy image) {
        this.image = image;
    }

    public void addCloseListener(CloseListener listener) {
        synchronized (lock) {
            closeListeners.add(listener);
        }
    }

    @Override
    public void close() {
        // The inner frame is closed before any listener runs, so listeners are told only after it
        // is released.
        image.close();
        HashSet<CloseListener> listeners;
        synchronized (lock) {
            // The copy lets addCloseListener run on another thread while the loop iterates without
            // disturbing it.
            listeners = new HashSet<>(closeListeners);
        }
        for (CloseListener listener : listeners) {
            listener.onClose(this);
        }
    }

    @Override
    public List planeList() {
        return image.planeList();
    }

    @Override
    public Object unwrap(Class cls) {
        return image.unwrap(cls);
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public Image getImage() {
        return image.getImage();
    }

    @Override
    public ImagePlane[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public ImageInfo getImageInfo() {
        return image.getImageInfo();
    }
}
