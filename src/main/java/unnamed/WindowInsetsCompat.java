package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/** Window insets as the copied compat insets classes see them: the impl for this API level over the platform insets. */
public final class WindowInsetsCompat {
    public final WindowInsetsCompat3 impl;

    /** Wraps the platform insets; without them the impl answers the fallback values. */
    public WindowInsetsCompat(WindowInsets insets) {
        if (insets == null) {
            this.impl = new WindowInsetsCompat3(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsCompatImpl(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new DisplayCutoutWindowInsets(this, insets);
        } else if (Build.VERSION.SDK_INT >= 21) {
            this.impl = new StableInsetsWindowInsets(this, insets);
        } else {
            this.impl = new WindowInsetsImplBase(this, insets);
        }
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WindowInsets rootInsets = view.getRootWindowInsets();
            compat.impl.setConsumed(rootInsets == null ? null : new WindowInsetsCompat(rootInsets));
            compat.impl.setRootView(view.getRootView());
        }
        return compat;
    }

    /** The platform insets, or null where the impl has none. */
    public WindowInsets toWindowInsets() {
        return this.impl instanceof WindowInsetsImplBase ? ((WindowInsetsImplBase) this.impl).platformInsets : null;
    }
}
