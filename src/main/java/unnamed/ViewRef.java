/*
 * Holds a view weakly together with a string tag; getViewRef returns the view, or null once it has
 * been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef {
    public final WeakReference<View> viewRef;
    public final String viewTag;

    public ViewRef(View view, String tag) {
        this.viewRef = new WeakReference<>(view);
        this.viewTag = tag;
    }

    public final View getViewRef() {
        return this.viewRef.get();
    }
}
