package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts an OverlayAttacher's view into its parent once a child whose attach state differed from the
 * parent's has caught up, then stops listening.
 */
public final class AttachWhenReadyListener implements View.OnAttachStateChangeListener {
    public final ViewGroup parent;
    public final OverlayView overlay;

    public AttachWhenReadyListener(ViewGroup parent, OverlayView overlay) {
        this.parent = parent;
        this.overlay = overlay;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        parent.addView(overlay, 0);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        parent.addView(overlay, 0);
    }
}
