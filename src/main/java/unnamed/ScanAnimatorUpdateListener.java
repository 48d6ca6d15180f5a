package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves a scanner overlay's sweep line with its animator and redraws the overlay: kind 0 the
 * hxhcheck overlay, kind 1 the hxhcheckapp overlay.
 */
public final class ScanAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object overlay;

    public ScanAnimatorUpdateListener(Object overlay, byte kind) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            cn.ixmetec.hxhcheck.widget.BarcodeScannerOverlayView view =
                    (cn.ixmetec.hxhcheck.widget.BarcodeScannerOverlayView) overlay;
            view.progress = value;
            view.invalidate();
        } else {
            com.example.hxhcheckapp.widget.BarcodeScannerOverlayView view =
                    (com.example.hxhcheckapp.widget.BarcodeScannerOverlayView) overlay;
            view.scanProgress = value;
            view.invalidate();
        }
    }
}
