/*
 * Wraps the platform WindowInsets.Builder: the base class collects per-type insets and folds
 * status and navigation bars into system window insets, which reach this builder before it builds.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Builds window insets on the platform's insets builder (API 29). */
public class InsetsConsumer29 extends InsetsConsumer {
    public final WindowInsets.Builder builder;

    public InsetsConsumer29() {
        this.builder = new WindowInsets.Builder();
    }

    public InsetsConsumer29(WindowInsetsCompat host) {
        super(host);
        WindowInsets platformInsets = host.toWindowInsets();
        // A host without platform insets gets an empty builder instead of one seeded from them.
        this.builder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsCompat build() {
        applyPendingInsets();
        WindowInsetsCompat result = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build(), null);
        // Carries the per-type insets gathered by apply over to the result; the array is still
        // null if apply was never called.
        result.impl.setInsetsArray(this.insetsArray);
        return result;
    }

    @Override
    public void setStableInsets(Insets insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }
}
