package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class SpinnerPopup extends ListPopupWindow implements SpinnerPopupCallbacks {
    public final AppCompatSpinner spinner;
    public final Rect tempRect;
    public DropdownAdapter adapter;
    public CharSequence hintText;
    public int horizontalOffset;

    public SpinnerPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tempRect = new Rect();
        this.spinner = spinner;
        o = spinner;
        y = true;
        z.setFocusable(true);
        p = new TouchInterceptor(this, (byte) 0);
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        PopupWindow pw = this.z;
        boolean wasShowing = pw.isShowing();
        computeContentWidth();
        pw.setInputMethodMode(2);
        c();
        ScrollableListView dropDownList = this.c;
        dropDownList.setChoiceMode(1);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);
        AppCompatSpinner spinner = this.spinner;
        int selectedPosition = spinner.getSelectedItemPosition();
        ScrollableListView list = this.c;
        if (pw.isShowing() && list != null) {
            list.setListSelectionHidden(false);
            list.setSelection(selectedPosition);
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
        this.adapter = (DropdownAdapter) adapter;
    }

    /**
     * Computes the content width based on the width of the spinner and the
     * content of the adapter, and sets the popup window width and offset
     * accordingly.
     */
    public final void computeContentWidth() {
        PopupWindow pw = this.z;
        Drawable background = pw.getBackground();
        int horizontalOriginalOffset = 0;
        AppCompatSpinner spinner = this.spinner;
        Rect rect = spinner.h;
        if (background != null) {
            background.getPadding(rect);
            boolean isRtl = ThemeUtils.enabled;
            boolean isRtl2 = spinner.getLayoutDirection() == 1;
            int horizontalPadding = isRtl2 ? rect.right : -rect.left;
            horizontalOriginalOffset = horizontalPadding;
        } else {
            rect.right = 0;
            rect.left = 0;
        }
        int spinnerPaddingLeft = spinner.getPaddingLeft();
        int spinnerPaddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();

        int widthMode = spinner.g;
        if (widthMode == -2) {
            int contentWidth = spinner.a(adapter, pw.getBackground());
            int displayMetricsWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            int availableScreenWidth = displayMetricsWidth - rect.left - rect.right;
            if (contentWidth > availableScreenWidth) {
                contentWidth = availableScreenWidth;
            }
            q(Math.max(contentWidth, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight));
        }
        else if (widthMode == -1) {
            q(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        }
        else {
            q(widthMode);
        }

        boolean isRtl = ThemeUtils.enabled;
        boolean isRtl3 = spinner.getLayoutDirection() == 1;
        if (isRtl3) {
            int width = e;
            f = spinnerWidth - spinnerPaddingRight - width - horizontalOffset + horizontalOriginalOffset;
        } else {
            f = spinnerPaddingLeft + horizontalOffset + horizontalOriginalOffset;
        }
    }
}
