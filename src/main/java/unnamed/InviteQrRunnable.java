package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Shows a newly issued team invite QR code in the invite dialog, stores its expiry time and
 * restarts the dialog's countdown. The request counts as finished either way.
 */
public final class InviteQrRunnable implements Runnable {
    public final boolean[] running;
    public final AlertDialog2 dialog;
    public final long[] expiryTimes;
    public final long expiresAt;
    public final ImageView qrCodeView;
    public final Bitmap qrCode;
    public final Runnable[] countdown;
    public final Handler handler;

    public InviteQrRunnable(boolean[] running, AlertDialog2 dialog, long[] expiryTimes, long expiresAt, ImageView qrCodeView,
            Bitmap qrCode, Runnable[] countdown, Handler handler) {
        this.running = running;
        this.dialog = dialog;
        this.expiryTimes = expiryTimes;
        this.expiresAt = expiresAt;
        this.qrCodeView = qrCodeView;
        this.qrCode = qrCode;
        this.countdown = countdown;
        this.handler = handler;
    }

    @Override
    public void run() {
        running[0] = false;
        if (!dialog.isShowing()) {
            return;
        }
        expiryTimes[0] = expiresAt;
        if (qrCodeView != null && qrCode != null) {
            qrCodeView.setImageBitmap(qrCode);
        }
        Runnable tick = countdown[0];
        if (tick != null) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}
