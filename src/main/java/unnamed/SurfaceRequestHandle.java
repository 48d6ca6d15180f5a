package unnamed;

import android.view.Surface;

/**
 * One request for a preview surface: the surface handed to it.
 */
public final class SurfaceRequestHandle {
    public final Surface surface;

    public SurfaceRequestHandle(Surface surface) {
        this.surface = surface;
    }
}
