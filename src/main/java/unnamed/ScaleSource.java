package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * The scanner's zoom: its ratio and when it was last set, the pending reset check, and where a
 * new ratio is applied. state 2 means scanning.
 */
public final class ScaleSource {
    public static final Logger logger = Logger.getLogger("ScaleSource");

    public final Object lock = new Object();
    public final AtomicBoolean released = new AtomicBoolean();
    public final ScaleConfig config;
    public final Consumer<Float> zoomTarget;
    public int state;
    public float zoomRatio = 1.0F;
    public long lastZoomTime;
    public Future pendingTask;
    public ZoomReason lastReason;

    public ScaleSource(ScaleConfig config, Consumer<Float> zoomTarget) {
        this.config = config;
        this.zoomTarget = zoomTarget;
    }

    public long elapsedSinceZoom() {
        return SystemClock.elapsedRealtime() - lastZoomTime;
    }

    public void setZoom(float ratio, ZoomReason reason, Object source) {
        zoomRatio = ratio;
        lastReason = reason;
        lastZoomTime = SystemClock.elapsedRealtime();
        if (zoomTarget != null) {
            zoomTarget.accept(ratio);
        }
    }
}
