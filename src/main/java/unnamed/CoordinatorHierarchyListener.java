/*
 * Forwards child add and remove events of one CoordinatorLayout to the listener that the layout
 * stores in its private mOnHierarchyChangeListener field. That field is read by reflection on
 * every event rather than once. On removal, the layout's onChildViewsChanged is first invoked
 * reflectively with the argument 2, and only then is the stored listener told. Reflection failures
 * in either path are rethrown as IllegalStateException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    /** The listener that the served CoordinatorLayout keeps to itself. */
    private ViewGroup.OnHierarchyChangeListener userListener() {
        try {
            // The true flag forces access to the non-public field, so a listener set on the layout
            // after this object was made is still reached.
            return (ViewGroup.OnHierarchyChangeListener) FieldUtils.readField(this.layout, "mOnHierarchyChangeListener", true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = userListener();
        // A null field means there is nothing to forward to, so the event stops here.
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout layout = this.layout;
        try {
            // This runs before the stored listener hears of the removal; MethodUtils matches the
            // boxed 2 against the method's parameter and forces access.
            MethodUtils.invokeMethod(layout, true, "onChildViewsChanged", 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ViewGroup.OnHierarchyChangeListener listener = userListener();
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
