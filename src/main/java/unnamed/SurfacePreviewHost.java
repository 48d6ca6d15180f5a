package unnamed;

import android.view.SurfaceView;

/**
 * Shows a camera preview on a SurfaceView: surfaceCallback answers the camera's surface requests as
 * the view's surface comes and goes; surfaceReady tells whether a surface has been handed over.
 */
public final class SurfacePreviewHost {
    public final SurfaceView surfaceView;
    public final SurfacePreviewCallback surfaceCallback;
    public boolean surfaceReady;

    public SurfacePreviewHost(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfacePreviewCallback(this);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }

    /** Lays the view out again now that its surface carries the preview. */
    public void onSurfaceUpdated() {
        surfaceView.requestLayout();
    }
}
