package unnamed;

import android.view.View;

/**
 * Follows the view a ShapedTextDrawable is drawn for: after each layout it records the view's x on
 * screen as the drawable's offset and the visible window frame as its text bounds.
 */
public final class DelegateCallback implements View.OnLayoutChangeListener {
    public final Object target;
    public final byte kind;

    public DelegateCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ShapedTextDrawable drawable = (ShapedTextDrawable) target;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        drawable.offset = location[0];
        view.getWindowVisibleDisplayFrame(drawable.textBounds);
    }
}
