package unnamed;

import android.view.Surface;

/**
 * How a surface handed to the camera ended: 0 once the camera is done with it, 1 when the request was
 * cancelled before it was used.
 */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
