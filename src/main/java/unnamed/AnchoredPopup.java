package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/** A popup shown at an anchor view, as the overflow menu is. */
public final class AnchoredPopup extends PopupWindow {
    public View anchor;

    public AnchoredPopup(Context context, View content) {
        super(content, -2, -2, true);
    }

    public void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        if (anchor != null) {
            showAsDropDown(anchor, useOffsets ? xOffset : 0, useOffsets ? yOffset : 0);
        }
    }
}
