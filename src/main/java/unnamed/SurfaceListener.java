package unnamed;

import android.view.Surface;

/**
 * Told when a surface is registered with a SurfaceRegistry for the first time.
 */
public interface SurfaceListener {
    void onSurfaceRegistered(Surface surface);
}
