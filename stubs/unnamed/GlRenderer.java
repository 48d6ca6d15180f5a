package unnamed;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the camera library's OpenGL renderer (not served): the output surfaces it draws to. */
public final class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public final Set<Surface> outputSurfaces = new HashSet<>();

    /** Stops drawing to the surface; unregister also forgets it. */
    public void removeOutputSurface(Surface surface, boolean unregister) {
        if (unregister) {
            outputSurfaces.remove(surface);
        }
    }
}
