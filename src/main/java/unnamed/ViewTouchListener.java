package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of the scanner previews: every touch goes to the pinch-zoom detector, and a
 * one-finger tap that ends outside a pinch focuses there. Kind 5 is the check app's barcode
 * scanner, kind 6 the barcode scanner and kind 7 the QR scanner.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final BaseActivity target;
    public final byte kind;

    public ViewTouchListener(BaseActivity target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean tap = event.getActionMasked() == MotionEvent.ACTION_UP && event.getPointerCount() == 1;
        switch (kind) {
            case 5: {
                cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity activity = (cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity) target;
                activity.scaleDetector.onTouchEvent(event);
                if (tap && !activity.scaleDetector.isInProgress()) activity.focusAt(event.getX(), event.getY(), true);
                return true;
            }
            case 6: {
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity activity = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) target;
                activity.scaleDetector.onTouchEvent(event);
                if (tap && !activity.scaleDetector.isInProgress()) activity.focusAt(event.getX(), event.getY(), true);
                return true;
            }
            default: {
                cn.ixmetec.hxhapp.SmartQRCodeScannerActivity activity = (cn.ixmetec.hxhapp.SmartQRCodeScannerActivity) target;
                activity.scaleDetector.onTouchEvent(event);
                if (tap && !activity.scaleDetector.isInProgress()) activity.focusAt(event.getX(), event.getY(), true);
                return true;
            }
        }
    }
}
