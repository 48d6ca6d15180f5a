/*
 * Listens to a ListPopupWindow's list and, when the user starts a touch scroll, runs the popup's
 * pending resize work at once, reading the popup's private fields by reflection.
 */
package unnamed;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import org.apache.commons.lang3.reflect.FieldUtils;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popup;

    public PopupScrollListener(ListPopupWindow listPopupWindow) {
        this.popup = listPopupWindow;
    }

    /** A field that the served ListPopupWindow keeps to itself. */
    private Object field(String name) {
        // forceAccess true lets FieldUtils read private fields; an IllegalAccessException is
        // rethrown as an IllegalStateException.
        try {
            return FieldUtils.readField(this.popup, name, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        Runnable runnable = (Runnable) field("mResizePopupRunnable");
        PopupWindow popupWindow = (PopupWindow) field("mPopup");
        // State 1 is SCROLL_STATE_TOUCH_SCROLL and mode 2 is INPUT_METHOD_NOT_NEEDED; the resize
        // also needs the popup to have content.
        if (i == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            ((Handler) field("mHandler")).removeCallbacks(runnable);
            // The queued copy is removed first, so this resize does not run a second time later.
            runnable.run();
        }
    }
}
