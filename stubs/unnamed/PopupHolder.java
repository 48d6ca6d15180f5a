package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/** Stand-in for the social SDK's tool-tip popup (not served): the view it points at, its window and its two arrows. */
public final class PopupHolder {
    public WeakReference<View> anchorRef = new WeakReference<>(null);
    public PopupWindow popup;
    public final Arrows views = new Arrows();

    /** The arrows above and below the tip; the one towards the anchor shows. */
    public static final class Arrows {
        public View topView;
        public View bottomView;
    }
}
