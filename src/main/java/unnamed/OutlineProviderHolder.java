/*
 * On construction, installs an outline provider on the given layout; the provider is built from
 * this holder with kind 2.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class OutlineProviderHolder extends OutlineHolderBase {
    public OutlineProviderHolder(FrameLayout layout) {
        super((byte) 0);
        applyOutlineProvider(layout);
    }

    private void applyOutlineProvider(View view) {
        view.setOutlineProvider(new OutlineProviderImpl(this, (byte) 2));
    }
}
