package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popup;

    public PopupScrollListener(ListPopupWindow listPopupWindow) {
        this.popup = listPopupWindow;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        ListPopupRunnable runnable = this.popup.r;
        PopupWindow popupWindow = this.popup.z;
        // On touch scroll (1), when input method mode is not 2 and content exists, the pending
        // runnable is cancelled and run at once.
        if (i == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            ListPopupWindow listPopupWindow = this.popup;
            listPopupWindow.v.removeCallbacks(runnable);
            runnable.run();
        }
    }
}
