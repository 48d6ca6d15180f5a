package unnamed;

import android.graphics.RectF;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

/**
 * UI step of the barcode scanner when a frame held no code in the scan frame: kind 0 drops the
 * candidate mark and focuses on the scan frame again.
 */
public final class NoResultTask implements Runnable {
    public final SmartBarcodeScannerActivity activity;
    public final byte kind;

    public NoResultTask(SmartBarcodeScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SmartBarcodeScannerActivity scanner = this.activity;
        switch (kind) {
            default:
                scanner.overlayView.setCandidateRect(null);
                RectF frameRect = scanner.overlayView.getFrameRect();
                if (!frameRect.isEmpty()) {
                    scanner.focusAt(frameRect.centerX(), frameRect.centerY(), false);
                }
        }
    }
}
