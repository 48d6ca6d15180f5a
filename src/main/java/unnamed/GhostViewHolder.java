/*
 * FrameLayout kept in a parent's overlay that accepts children only while attached. When its last
 * child goes, it detaches itself by clearing a tag on the original parent and leaving that
 * parent's overlay. collectViews lists a view's ViewGroup ancestors, root first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Holder placed in the overlay of a parent view group. It removes itself
 * from that overlay once its last child is removed.
 */
public final class GhostViewHolder extends FrameLayout {
    public static final int ZERO;
    public boolean attached;
    public ViewGroup originalParent;

    static {
        ZERO = 0;
    }

    public GhostViewHolder(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View view) {
        if (this.attached) {
            super.onViewAdded(view);
        } else {
            Logger5.fail("This GhostViewHolder is detached!");
        }
    }

    @Override
    public void onViewRemoved(View view) {
        ViewGroup originalParent = this.originalParent;
        super.onViewRemoved(view);
        // The removed view may still be counted at this point, so a single child equal to it also
        // counts as the last one. originalParent must be set before this runs.
        boolean lastChildRemoved = ((getChildCount() == 1 && getChildAt(0) == view) || getChildCount() == 0) ? true : false;
        if (lastChildRemoved) {
            originalParent.setTag(2131297055, null);
            originalParent.getOverlay().remove(this);
            this.attached = false;
        }
    }

    public static void collectViews(View view, ArrayList views) {
        // Recursion stops at the first parent that is not a ViewGroup.
        ViewParent parent = view.getParent();
        boolean hasViewGroupParent = parent instanceof ViewGroup;
        if (hasViewGroupParent) {
            collectViews((View) parent, views);
        }
        // The add happens after the recursion, so the root comes first; root > A > view yields
        // [root, A, view].
        views.add(view);
    }
}
