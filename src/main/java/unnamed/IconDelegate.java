package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The part of a text field that owns one of its icon buttons.
 */
public final class IconDelegate {
    public final CheckableImageButton iconButton;

    public IconDelegate(CheckableImageButton iconButton) {
        this.iconButton = iconButton;
    }
}
