package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Keeps a spinner's open popup (kind 2) in step with the spinner's layout: closes it once the spinner is
 * off screen, else measures and shows it again.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpinnerPopup popup;
    public final byte kind;

    public LayoutListener(SpinnerPopup popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        SpinnerPopup popup = this.popup;
        AppCompatSpinner spinner = popup.spinner;
        if (!spinner.isAttachedToWindow() || !spinner.getGlobalVisibleRect(new Rect())) {
            popup.dismiss();
            return;
        }
        popup.computeContentWidth();
        popup.show();
    }
}
