/*
 * Shows an AppCompatSpinner's dropdown as a modal list popup, reaching private state of
 * ListPopupWindow and the spinner through reflection. show first sizes and positions the popup
 * with computeContentWidth, then displays it and restores the spinner's selection in the list. On
 * the first show it also registers a layout listener and hands it to a dismiss listener.
 * computeContentWidth picks a width from the spinner's dropdown-width setting, the adapter's
 * content and the screen, then offsets the popup for background padding and layout direction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

public final class SpinnerPopup extends ListPopupWindow implements SpinnerPopupCallbacks {
    public final AppCompatSpinner spinner;
    public final Rect tempRect;
    public ListAdapter adapter;
    public CharSequence hintText;
    /**
     * The caller's offset is kept here instead of being passed straight to super, because
     * computeContentWidth combines it with padding and direction.
     */
    public int horizontalOffset;

    public SpinnerPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tempRect = new Rect();
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
        // The underlying window is made focusable so the modal list can take key input.
        popupWindow().setFocusable(true);
        setOnItemClickListener(new TouchInterceptor(this, (byte) 0));
    }

    /** The window that ListPopupWindow keeps to itself. */
    public final PopupWindow popupWindow() {
        try {
            // Reads the private window field by name; an access failure is rethrown as
            // IllegalStateException.
            return (PopupWindow) FieldUtils.readField(this, "mPopup", true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        PopupWindow pw = popupWindow();
        // Recorded before super.show, so the layout listener is added only when the popup was not
        // already visible.
        boolean wasShowing = pw.isShowing();
        computeContentWidth();
        // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, and the choice mode 1 set below is single
        // choice.
        pw.setInputMethodMode(2);
        super.show();
        ListView dropDownList = getListView();
        dropDownList.setChoiceMode(1);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);
        AppCompatSpinner spinner = this.spinner;
        int selectedPosition = spinner.getSelectedItemPosition();
        ListView list = getListView();
        if (pw.isShowing() && list != null) {
            try {
                // Invokes a non-public method reflectively so the list's selection is not hidden
                // before the spinner's position is set.
                MethodUtils.invokeMethod(list, true, "setListSelectionHidden", false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            list.setSelection(selectedPosition);
            // Always true here, since single-choice mode was set above; the current item is then
            // shown as checked.
            if (list.getChoiceMode() != 0) {
                list.setItemChecked(selectedPosition, true);
            }
        }
        if (!wasShowing) {
            ViewTreeObserver observer = spinner.getViewTreeObserver();
            if (observer != null) {
                LayoutListener listener = new LayoutListener(this, (byte) 2);
                observer.addOnGlobalLayoutListener(listener);
                pw.setOnDismissListener(new DismissListener(this, listener));
            }
        }
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    @Override
    public final CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public final void setHintText(CharSequence hintText) {
        this.hintText = hintText;
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    /**
     * Computes the content width based on the width of the spinner and the
     * content of the adapter, and sets the popup window width and offset
     * accordingly.
     */
    public final void computeContentWidth() {
        PopupWindow pw = popupWindow();
        Drawable background = pw.getBackground();
        int horizontalOriginalOffset = 0;
        AppCompatSpinner spinner = this.spinner;
        Rect rect;
        int widthMode;
        try {
            // These are the spinner's own private rect and dropdown-width fields, and the rect is
            // overwritten with the background's padding below.
            rect = (Rect) FieldUtils.readField(spinner, "mTempRect", true);
            widthMode = (Integer) FieldUtils.readField(spinner, "mDropDownWidth", true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (background != null) {
            background.getPadding(rect);
            boolean isRtl2 = spinner.getLayoutDirection() == 1;
            // RTL uses the right padding and LTR the negated left padding. For example, a left
            // padding of 8 in LTR gives -8, pulling the popup content back to the spinner's edge.
            int horizontalPadding = isRtl2 ? rect.right : -rect.left;
            horizontalOriginalOffset = horizontalPadding;
        } else {
            rect.right = 0;
            rect.left = 0;
        }
        int spinnerPaddingLeft = spinner.getPaddingLeft();
        int spinnerPaddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();

        // -2 is wrap content: the measured width is capped at the screen width minus padding, then
        // raised to at least the spinner's inner width. For example, with a 1080 screen and
        // padding 8+8, a content width of 1200 becomes 1064; a content width of 150 in a 300-wide
        // spinner with padding 16+16 becomes 268.
        if (widthMode == -2) {
            int contentWidth;
            try {
                contentWidth = (Integer) MethodUtils.invokeMethod(spinner, true, "compatMeasureContentWidth",
                        new Object[]{adapter, pw.getBackground()}, new Class[]{android.widget.SpinnerAdapter.class, Drawable.class});
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            int displayMetricsWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            int availableScreenWidth = displayMetricsWidth - rect.left - rect.right;
            if (contentWidth > availableScreenWidth) {
                contentWidth = availableScreenWidth;
            }
            setContentWidth(Math.max(contentWidth, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight));
        }
        else if (widthMode == -1) {
            // -1 is match parent: the popup takes the spinner's inner width.
            setContentWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        }
        else {
            // Any other value is used as an explicit width.
            setContentWidth(widthMode);
        }

        boolean isRtl3 = spinner.getLayoutDirection() == 1;
        if (isRtl3) {
            int width = getWidth();
            // The popup is aligned to the spinner's right edge. For example, with width 300, right
            // padding 16, popup width 268, offset 0 and original 8, the result is 24.
            super.setHorizontalOffset(spinnerWidth - spinnerPaddingRight - width - horizontalOffset + horizontalOriginalOffset);
        } else {
            // With left padding 16, offset 0 and original -8, the result is 8.
            super.setHorizontalOffset(spinnerPaddingLeft + horizontalOffset + horizontalOriginalOffset);
        }
    }
}
