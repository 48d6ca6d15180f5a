package unnamed;

import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;

/**
 * The QR scanner's frame analyzer: decodes each frame with the page's barcode scanner and hands
 * the codes found to the result handling; it also takes the scanner's zoom suggestions.
 */
public final class QrFrameAnalyzer implements FrameAnalyzer, FloatPredicate {
    public final SmartQRCodeScannerActivity owner;

    public QrFrameAnalyzer(SmartQRCodeScannerActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(float ratio) {
        SmartQRCodeScannerActivity activity = this.owner;
        if (activity.camera == null || activity.resultDelivered.get()) return false;
        ((ZoomController) activity.camera.getCameraControl()).setZoomRatio(ratio);
        return true;
    }

    @Override
    public void analyze(FrameProxy frame) {
        SmartQRCodeScannerActivity activity = this.owner;
        AnalysisHandle scanner = activity.imageAnalysis;
        if (scanner == null || activity.resultDelivered.get() || !activity.analyzing.compareAndSet(false, true)) {
            frame.close();
            return;
        }
        try {
            new ScanResultHandler(activity, frame.width, frame.height, (byte) 0).onSuccess(scanner.process(frame));
        } finally {
            frame.close();
            activity.analyzing.set(false);
        }
    }
}
