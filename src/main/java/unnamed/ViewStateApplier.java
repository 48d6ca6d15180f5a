/*
 * Puts a fragment's view into one of four end states chosen by an int code. A null view is
 * ignored, and any code other than 0, 1 or 2 makes the view invisible.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Puts a fragment's view in a final state: 0 removed, 1 visible, 2 gone, 3 invisible. */
public final class ViewStateApplier {
    private ViewStateApplier() {
    }

    public static void apply(View view, int state) {
        if (view == null) {
            return;
        }
        switch (state) {
            case 0:
                // Removal needs a ViewGroup parent, so a detached view, or one whose parent is not
                // a ViewGroup, is left as it is.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
