/*
 * Wraps platform window insets for the compat layer. The consume methods return a new compat
 * wrapper around the platform's consumed copy, and isConsumed asks the platform directly. Stable
 * insets are read once and then served from stableInsets.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class StableInsetsWindowInsets extends WindowInsetsImplBase {
    /**
     * Null means the insets have not been read yet. setStableInsets can replace the value; setting
     * null makes the next getStableInsets read the platform values again.
     */
    public Insets stableInsets = null;

    public StableInsetsWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // Passes null as the view, so the new wrapper is built from the platform insets alone.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    // Lazily reads and caches the stable insets
    @Override
    public final Insets getStableInsets() {
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = Insets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets dimensionPair) {
        this.stableInsets = dimensionPair;
    }
}
