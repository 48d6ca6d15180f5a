package unnamed;

import android.widget.FrameLayout;

/** Puts a FrameContent into its FrameLayout; DeferredTask2 runs it after layout. */
public interface FrameContentBinder {
    void bind(FrameContent content, FrameLayout frame, boolean animate);
}
