package unnamed;

import android.graphics.RectF;

import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;

/**
 * UI steps of the QR scanner while no code is taken: kind 0 focuses the scan frame once the camera
 * is bound, kind 2 drops the candidate mark when a frame held no code in the scan frame.
 */
public final class QrNotFoundRunnable implements Runnable {
    public final SmartQRCodeScannerActivity activity;
    public final byte kind;

    public QrNotFoundRunnable(SmartQRCodeScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SmartQRCodeScannerActivity scanner = this.activity;
        RectF frameRect = scanner.overlayView.getFrameRect();
        switch (kind) {
            case 2:
                scanner.overlayView.setCandidateRect(null);
                if (!frameRect.isEmpty()) {
                    scanner.focusAt(frameRect.centerX(), frameRect.centerY(), false);
                }
                return;
            default:
                scanner.focusAt(frameRect.centerX(), frameRect.centerY(), true);
        }
    }
}
