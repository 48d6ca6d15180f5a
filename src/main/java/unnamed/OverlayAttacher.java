/*
 * Builds an overlay view for a ViewGroup that starts hidden and non-drawing. The overlay is wired
 * to window insets through an apply-insets listener and an insets animation callback, and both
 * refer back to this attacher. The constructor records the group's solid background colour, if it
 * has one. It then adds the overlay as the group's child at index 0 straight away, unless a
 * child's attach state differs from the group's; in that case it waits on that child's attach
 * listener.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class OverlayAttacher {

    public final OverlayView overlayView;

    /**
     * A raw list that the shown code only creates and never fills.
     */
    public final ArrayList pending;

    /**
     * currentInsets and lastInsets both start at Insets.NONE, which is zero on all four sides, so
     * the first real insets are compared against zero.
     */
    public Insets currentInsets;

    public Insets lastInsets;
    /**
     * Holds the colour of a ColorDrawable background, and 0 for a null background or any other
     * drawable type.
     */
    public int backgroundColor;

    public OverlayAttacher(ViewGroup viewGroup) {
        this.pending = new ArrayList();
        Insets dimensionPair = Insets.NONE;
        this.currentInsets = dimensionPair;
        this.lastInsets = dimensionPair;
        Drawable background = viewGroup.getBackground();
        this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        OverlayView overlay = new OverlayView(this, viewGroup.getContext(), viewGroup);
        this.overlayView = overlay;
        // 8 is View.GONE, so the overlay takes no layout space until it is shown.
        // setWillNotDraw(true) lets the view skip its own onDraw.
        overlay.setVisibility(8);
        overlay.setWillNotDraw(true);
        // The byte argument picks the delegate's behaviour, and this attacher is passed in so the
        // listener can reach its fields.
        SwitchingDelegate2 insetsListener = new SwitchingDelegate2(this, (byte) 19);
        WeakHashMap viewMap = ViewCompatState.views;
        ViewCompat.setOnApplyWindowInsetsListener(overlay, insetsListener);
        InsetsAnimationHelper.setInsetsCallback(overlay, new OverlayInsetsCallback(this));
        // Find the last child whose attach state differs from the parent's
        int i = viewGroup.getChildCount() - 1;
        View view;
        while (true) {
            if (i < 0) {
                view = null;
                break;
            }
            view = viewGroup.getChildAt(i);
            if (view.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
                break;
            }
            i--;
        }
        // When a mismatched child exists, for example a group that is attached while that child is
        // not yet, adding the overlay is deferred to the child's attach-state listener. Index 0
        // puts the overlay first in the default drawing order, beneath the other children.
        if (view != null) {
            view.addOnAttachStateChangeListener(new AttachWhenReadyListener(viewGroup, overlay));
        } else {
            viewGroup.addView(overlay, 0);
        }
    }
}
