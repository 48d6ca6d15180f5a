package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * Tidies up when an animation ends: after the main screen's floating-bar pulse (kind 10) the bar is
 * put back to its resting state; after a record's action panel slides, the panel keeps its final
 * height, or is hidden when it was collapsing.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final Object owner;
    public final ViewGroup.LayoutParams params;
    public final boolean expanded;
    public final byte kind;

    public AnimatorEndListener(MainActivity activity, byte kind) {
        this.owner = activity;
        this.params = null;
        this.expanded = false;
        this.kind = kind;
    }

    public AnimatorEndListener(ProductRecordFragment fragment, ViewGroup.LayoutParams params, boolean expanded) {
        this.owner = fragment;
        this.params = params;
        this.expanded = expanded;
        this.kind = 0;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (owner instanceof MainActivity) {
            ((MainActivity) owner).resetFloatingBar();
            return;
        }
        ProductRecordFragment fragment = (ProductRecordFragment) owner;
        View panel = fragment.actionsPanel;
        if (panel == null) {
            return;
        }
        if (expanded) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            panel.setVisibility(View.GONE);
        }
        panel.setLayoutParams(params);
    }
}
