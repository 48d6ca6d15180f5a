/*
 * Cleanup callback whose kind byte decides what first and second are; the accepted value is only
 * cast and never read. Kind 0 releases a Surface and its SurfaceTexture. Kinds 1 and 2 close a
 * ScannerHolder, take its output surface out of a GL processor's map and, if one was mapped,
 * detach it from that processor's renderer.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceReleaseConsumer implements SurfaceConsumer {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SurfaceReleaseConsumer(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Surface surface = (Surface) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                SurfaceResult surfaceResult = (SurfaceResult) value;
                // The surface is released before the texture behind it.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                GlSurfaceProcessor processor = (GlSurfaceProcessor) first;
                ScannerHolder scannerHolder = (ScannerHolder) second;
                SurfaceEvent surfaceEvent = (SurfaceEvent) value;
                // The holder is closed even when no surface is mapped for it.
                scannerHolder.close();
                // A null result means no surface is registered for this holder, and the renderer
                // is left untouched.
                Surface surface2 = (Surface) processor.outputSurfaces.remove(scannerHolder);
                if (surface2 != null) {
                    GlRenderer renderer = processor.renderer;
                    // The initialization and GL-thread checks run before removeOutputSurface, so
                    // this callback is meant to run on the renderer's GL thread.
                    GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
                    GlChecks.checkGlThread((Thread) renderer.glThread);
                    renderer.removeOutputSurface(surface2, true);
                    return;
                }
                return;
            default:
                // Same steps as kind 1, applied to a GlStreamProcessor.
                GlStreamProcessor processor2 = (GlStreamProcessor) first;
                ScannerHolder scannerHolder2 = (ScannerHolder) second;
                SurfaceEvent surfaceEvent2 = (SurfaceEvent) value;
                scannerHolder2.close();
                Surface surface3 = (Surface) processor2.outputSurfaces.remove(scannerHolder2);
                if (surface3 != null) {
                    GlRenderer renderer2 = processor2.renderer;
                    GlChecks.checkInitialized((AtomicBoolean) renderer2.initialized, true);
                    GlChecks.checkGlThread((Thread) renderer2.glThread);
                    renderer2.removeOutputSurface(surface3, true);
                    return;
                }
                return;
        }
    }
}
