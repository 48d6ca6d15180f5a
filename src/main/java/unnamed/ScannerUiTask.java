package unnamed;

import android.graphics.RectF;

/**
 * Scanner screen updates on the main thread. For the check app's scanner: kind 0 runs every second
 * and, when no code was seen for three seconds, drops the stale highlight and focuses the frame's
 * centre again; kind 1 drops the highlight when a frame held no code. For the app's scanner a
 * failed frame (kinds 1 and 2) shows the failure status.
 */
public final class ScannerUiTask implements Runnable {
    public final Object activity;
    public final byte kind;

    public ScannerUiTask(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity instanceof cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) {
            new ScannerUpdateRunnable((cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) activity, (byte) 2).run();
            return;
        }
        cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity scanner = (cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity) activity;
        switch (kind) {
            case 0: {
                long now = System.currentTimeMillis();
                if (now - scanner.startTime > 3000L) {
                    scanner.startTime = now;
                    scanner.overlayView.setCandidateRect(null);
                    RectF frameRect = scanner.overlayView.getFrameRect();
                    if (!frameRect.isEmpty()) {
                        scanner.focusAt(frameRect.centerX(), frameRect.centerY(), false);
                    }
                }
                scanner.mainHandler.postDelayed(this, 1000L);
                return;
            }
            default:
                scanner.overlayView.setCandidateRect(null);
                return;
        }
    }
}
