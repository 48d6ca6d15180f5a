/*
 * Sets a button's background to the drawable the theme gives for the borderless selectable-item
 * attribute, doing nothing for a null button or a theme without that attribute.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * Gives an icon button the borderless ripple of the theme.
 */
public final class ImageButtonStyler {
    private ImageButtonStyler() {
    }

    public static void apply(ImageButton button) {
        if (button == null) {
            return;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves theme references down to the final resource id.
        if (button.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            button.setBackgroundResource(value.resourceId);
        }
    }
}
