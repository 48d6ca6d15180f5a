package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import hxh.stubs.camera.FrameSource;

/**
 * Frame analysis use case. While it is bound and has an analyzer, the camera's frames go to the
 * analyzer on its executor, one at a time: the next comes a frame interval after the last is
 * closed. A camera that sees nothing sends no frame.
 */
public final class UseCaseGroup {
    public static final long FRAME_INTERVAL_MS = 100;

    public final CaptureConfig config;
    public Executor executor;
    public FrameAnalyzer analyzer;
    public boolean bound;
    public boolean frameInFlight;

    public UseCaseGroup(CaptureConfig config) {
        this.config = config;
    }

    public synchronized void setAnalyzer(Executor executor, FrameAnalyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        nextFrame(0);
    }

    public synchronized void setBound(boolean bound) {
        this.bound = bound;
        if (bound) nextFrame(0);
    }

    public synchronized void onFrameClosed() {
        frameInFlight = false;
        nextFrame(FRAME_INTERVAL_MS);
    }

    private void nextFrame(long delayMs) {
        if (!bound || analyzer == null || frameInFlight) return;
        FrameAnalyzer target = analyzer;
        try {
            executor.execute(() -> deliver(target, delayMs));
            frameInFlight = true;
        } catch (RejectedExecutionException stopped) {
            // The analyzer's executor has shut down: no more frames.
        }
    }

    private void deliver(FrameAnalyzer target, long delayMs) {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Bitmap image = FrameSource.capture();
        synchronized (this) {
            if (!bound || analyzer != target || image == null) {
                frameInFlight = false;
                nextFrame(analyzer != target ? 0 : FRAME_INTERVAL_MS);
                return;
            }
        }
        target.analyze(new FrameProxy(image, this));
    }
}
