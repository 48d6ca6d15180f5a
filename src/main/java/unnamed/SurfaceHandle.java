/*
 * Gives back one reference to a surface counted in a SurfaceRegistry. Under the registry's lock,
 * close lowers the surface's count by one and drops the entry when it would reach zero. The closed
 * flag turns later closes into no-ops, so each handle returns exactly one reference.
 */
package unnamed;

import android.view.Surface;

/**
 * One registration of a surface with a SurfaceRegistry; closing it once takes that registration back.
 */
public final class SurfaceHandle implements AutoCloseable {
    public final SurfaceRegistry registry;
    public final Surface surface;
    public boolean closed;

    public SurfaceHandle(SurfaceRegistry registry, Surface surface) {
        this.registry = registry;
        this.surface = surface;
    }

    @Override
    public void close() {
        synchronized (this.registry.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            Integer count = (Integer) this.registry.surfaceRefCounts.get(this.surface);
            // A count of 1, or no entry at all, removes the surface outright. A count of 3 becomes
            // 2 and stays in the map.
            if (count == null || count <= 1) {
                this.registry.surfaceRefCounts.remove(this.surface);
            } else {
                this.registry.surfaceRefCounts.put(this.surface, count - 1);
            }
        }
    }
}
