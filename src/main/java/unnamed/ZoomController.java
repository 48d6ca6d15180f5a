package unnamed;

/**
 * Control of the bound camera: zoom, torch and focus. There is no lamp or lens motor here, so the
 * torch and focus requests change nothing that can be seen.
 */
public final class ZoomController {
    public final CameraInfoInternal state;

    public ZoomController(CameraInfoInternal state) {
        this.state = state;
    }

    /**
     * A ratio outside the camera's range is refused and the zoom stays as it is.
     */
    public void setZoomRatio(float ratio) {
        ScanSample current = state.getZoomState().getValue();
        if (ratio < current.getMinZoomRatio() || ratio > current.getMaxZoomRatio()) {
            return;
        }
        state.publishZoom(new ScanSample(ratio, current.getMaxZoomRatio(), current.getMinZoomRatio()));
    }

    public void enableTorch(boolean on) {
    }

    public void startFocusAndMetering(MeteringAction action) {
    }
}
