/*
 * Each frame writes the animator's current value into one shared layout params object as the
 * height, then sets that object on the panel again so the new height is laid out.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Applies each animated height to the record list's actions panel.
 */
public final class PanelHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ProductRecordFragment fragment;
    public final ViewGroup.LayoutParams params;
    public final byte kind;

    public PanelHeightUpdater(ProductRecordFragment fragment, ViewGroup.LayoutParams params, byte kind) {
        this.fragment = fragment;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values; any other value type fails this cast.
        this.params.height = (Integer) animator.getAnimatedValue();
        this.fragment.actionsPanel.setLayoutParams(this.params);
    }
}
