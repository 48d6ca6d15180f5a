package unnamed;

import android.content.DialogInterface;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Closes a dialog from one of its buttons (kind names the dialog), or, for a spinner's popup,
 * stops following the spinner's layout once the popup closes.
 */
public final class DismissListener implements DialogInterface.OnClickListener, PopupWindow.OnDismissListener {
    public final byte kind;
    public final SpinnerPopup popup;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DismissListener(byte kind) {
        this.kind = kind;
        this.popup = null;
        this.layoutListener = null;
    }

    public DismissListener(SpinnerPopup popup, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.kind = -1;
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = popup.spinner.getViewTreeObserver();
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
