/*
 * Inset drawable that reports no padding and a minimum size of -1 in both directions. It ignores
 * whatever the wrapped drawable and insets would otherwise give for these values.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class ZeroMinimumInsetDrawable extends InsetDrawable {

    public ZeroMinimumInsetDrawable(Drawable drawable, int i, int i2, int i3, int i4) {
        super(drawable, i, i2, i3, i4);
    }

    public final int getMinimumHeight() {
        return -1;
    }

    public final int getMinimumWidth() {
        return -1;
    }

    /**
     * Returning false leaves the rect unchanged and tells callers the drawable adds no padding.
     */
    public final boolean getPadding(Rect rect) {
        return false;
    }
}
