/*
 * Reacts to scroll changes in the anchor's view tree by swapping which of two holder views is
 * visible. The choice depends on whether the popup currently sits above or below its anchor.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;


public final class PopupAnchorScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PopupHolder holder;

    public PopupAnchorScrollListener(PopupHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onScrollChanged() {
        // Nothing is changed once the anchor is gone or the popup is absent or hidden.
        if (holder.anchorRef.get() == null) {
            return;
        }

        if (holder.popup == null || !holder.popup.isShowing()) {
            return;
        }

        // A popup above its anchor shows the bottom view and hides the top one. INVISIBLE rather
        // than GONE keeps both views' layout space.
        if (holder.popup.isAboveAnchor()) {
            holder.views.topView.setVisibility(View.INVISIBLE);
            holder.views.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.views.topView.setVisibility(View.VISIBLE);
            holder.views.bottomView.setVisibility(View.INVISIBLE);
        }
    }
}
