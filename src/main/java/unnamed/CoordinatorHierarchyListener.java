package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = this.layout.q;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout layout = this.layout;
        layout.t(2);
        ViewGroup.OnHierarchyChangeListener listener = layout.q;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
