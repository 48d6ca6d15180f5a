package unnamed;

import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

/**
 * The check app scanner's frame analyzer: one frame at a time is decoded by the bound barcode
 * scanner and its codes are ranked against the scan frame; the scanner's zoom suggestions are
 * applied while a camera is bound.
 */
public final class BarcodeAnalyzer implements FrameAnalyzer, FloatPredicate {
    public final SmartBarcodeScannerActivity activity;

    public BarcodeAnalyzer(SmartBarcodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void analyze(FrameProxy frame) {
        if (activity.legacyFallback.get() || !activity.processing.compareAndSet(false, true)) {
            frame.close();
            return;
        }
        try {
            AnalysisHandle scanner = activity.barcodeScanner;
            if (scanner != null) {
                new ScanResultHandler(activity, frame.width, frame.height, (byte) 1).onSuccess(scanner.process(frame));
            }
        } catch (RuntimeException e) {
            activity.runOnUiThread(new ScannerUiTask(activity, (byte) 1));
        } finally {
            frame.close();
            activity.processing.set(false);
        }
    }

    @Override
    public boolean test(float zoomRatio) {
        BoundCamera camera = activity.camera;
        if (camera == null || activity.legacyFallback.get()) {
            return false;
        }
        activity.runOnUiThread(() -> {
            if (activity.camera != null) {
                activity.zoomRatio = zoomRatio;
                ((ZoomController) activity.camera.getCameraControl()).setZoomRatio(zoomRatio);
            }
        });
        return true;
    }
}
