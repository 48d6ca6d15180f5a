/*
 * Lifting a finger over the search field's end icon empties the field and consumes the touch.
 * Every other touch returns false, so the field keeps its normal behavior.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** A tap on the clear icon at the end of a search field empties the field. */
public final class ClearTouchListener implements View.OnTouchListener {

    public final EditText field;
    public final byte kind;

    public ClearTouchListener(EditText field, byte kind) {
        this.field = field;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP is acted on; down and move events fall through so focus and cursor
        // placement still work.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // Index 2 of the relative drawables is the end one; with no end icon there is nothing to
        // hit.
        Drawable end = field.getCompoundDrawablesRelative()[2];
        if (end == null) {
            return false;
        }
        // In right-to-left layout the end icon sits on the left, so the hit zone counts from the
        // left padding. An icon 48 wide with drawable padding 8 and left padding 16 makes x ≤ 72 a
        // hit.
        boolean rtl = field.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int iconWidth = end.getBounds().width() + field.getCompoundDrawablePadding();
        boolean onIcon = rtl ? event.getX() <= field.getPaddingLeft() + iconWidth
                : event.getX() >= field.getWidth() - field.getPaddingEnd() - iconWidth;
        if (!onIcon) {
            return false;
        }
        field.setText("");
        return true;
    }
}
