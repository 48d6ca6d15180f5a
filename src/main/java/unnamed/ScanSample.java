package unnamed;

/**
 * Zoom state of a camera: the current ratio and the range it can take.
 */
public final class ScanSample {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;

    public ScanSample(float zoomRatio, float maxZoomRatio, float minZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }
}
