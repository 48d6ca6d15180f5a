/*
 * Runs one of four UI actions on a target chosen by the type byte. Type 0 nudges a view sideways
 * and then refocuses it. The other three zoom the camera of a barcode or QR scanner activity, with
 * throttling. The amount is either the nudge distance or the requested zoom ratio.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;
import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

import java.util.Locale;
import java.util.regex.Pattern;

public final class ScanZoomRunnable implements Runnable {
    public final byte type;
    public final KeyEvent.Callback target;
    public final float amount;

    public ScanZoomRunnable(KeyEvent.Callback callback, float f, byte b) {
        this.type = b;
        this.target = callback;
        this.amount = f;
    }

    @Override
    public final void run() {
        byte b = this.type;
        float f = this.amount;
        KeyEvent.Callback callback = this.target;
        switch (b) {
            case 0: {
                // The view moves left by 0.7 times the amount over 60 ms; an amount of 20 gives a
                // translationX of -14. FocusRunnable with type 7 then runs when the animation
                // ends.
                View view = (View) callback;
                Pattern pattern = MainActivity.quantityPattern;
                view.animate().translationX(-f * 0.7f).setDuration(60L).withEndAction(new FocusRunnable(view, (byte) 7)).start();
                return;
            }
            case 1: {
                SmartBarcodeScannerActivity smartBarcodeScannerActivity = (SmartBarcodeScannerActivity) callback;
                int i = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                // Zoom is skipped when there is no camera or the legacyFallback flag is set.
                if (smartBarcodeScannerActivity.camera != null && !smartBarcodeScannerActivity.legacyFallback.get()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Taps closer than 900 ms to the last accepted one are ignored, and only
                    // accepted taps update lastTapTime.
                    if (currentTimeMillis - smartBarcodeScannerActivity.lastTapTime >= 900) {
                        smartBarcodeScannerActivity.lastTapTime = currentTimeMillis;
                        // The ratio is clamped to 1 up to the smaller of the camera's maximum and
                        // 4. For example, a request of 6 with a maximum of 8 gives 4, 0.5 gives 1,
                        // and 3 with a maximum of 2.5 gives 2.5. Because max is applied last, a
                        // maximum below 1 still yields 1.
                        float fMin = Math.min(smartBarcodeScannerActivity.getMaxZoom(), 4.0f);
                        float f2 = f;
                        float fMax = Math.max(1.0f, Math.min(f2, fMin));
                        ((ZoomController) smartBarcodeScannerActivity.camera.getCameraControl()).setZoomRatio(fMax);
                        // The status text shows the applied ratio through a formatted string
                        // resource.
                        smartBarcodeScannerActivity.statusText.setText(smartBarcodeScannerActivity.getString(2131886327, fMax));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity sBSA = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) callback;
                int i2 = cn.ixmetec.hxhapp.SmartBarcodeScannerActivity.NO_FLAGS;
                // This scanner skips zoom while frameBusy is set or no camera is bound, and uses
                // the same 900 ms throttle on pendingFocusTime.
                if (sBSA.camera != null && !sBSA.frameBusy.get()) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - sBSA.pendingFocusTime >= 900) {
                        sBSA.pendingFocusTime = currentTimeMillis2;
                        float fMin2 = Math.min(sBSA.maxZoom(), 4.0f);
                        float f3 = f;
                        float fMax2 = Math.max(1.0f, Math.min(f3, fMin2));
                        ((ZoomController) sBSA.camera.getCameraControl()).setZoomRatio(fMax2);
                        // Marks that a zoom was applied, for this activity to reset later.
                        sBSA.zoomResetPending = true;
                        sBSA.statusText.setText(sBSA.getString(2131887945, new Object[]{String.format(Locale.CHINA, "", Float.valueOf(fMax2))}));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                SmartQRCodeScannerActivity smartQRCodeScannerActivity = (SmartQRCodeScannerActivity) callback;
                int i3 = SmartQRCodeScannerActivity.RESULT_NONE;
                // The QR scanner stops zooming once a result has been delivered and throttles at
                // 850 ms instead of 900. Its clamp to 1 up to min(max, 4) is the same as the
                // barcode scanners.
                if (smartQRCodeScannerActivity.camera != null && !smartQRCodeScannerActivity.resultDelivered.get()) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - smartQRCodeScannerActivity.pendingFocusTime >= 850) {
                        smartQRCodeScannerActivity.pendingFocusTime = currentTimeMillis2;
                        float fMin = Math.min(smartQRCodeScannerActivity.maxZoom(), 4.0f);
                        float fMax = Math.max(1.0f, Math.min(f, fMin));
                        ((ZoomController) smartQRCodeScannerActivity.camera.getCameraControl()).setZoomRatio(fMax);
                        smartQRCodeScannerActivity.statusText.setText(smartQRCodeScannerActivity.getString(2131887945, new Object[]{String.format(Locale.CHINA, "", Float.valueOf(fMax))}));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
