package unnamed;

import android.util.Size;

/** Stand-in for the camera library's stream specification of a preview (not served): its resolution. */
public final class SurfaceSpec {
    public final Size size;

    public SurfaceSpec(Size size) {
        this.size = size;
    }
}
