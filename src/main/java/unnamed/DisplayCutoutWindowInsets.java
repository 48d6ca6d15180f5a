/*
 * Window insets wrapper that adds display-cutout handling on top of StableInsetsWindowInsets, over
 * the platform WindowInsets it holds. It can return a copy with the cutout consumed and expose the
 * cutout as a CutoutCompat. Equality covers platform insets, visible insets and system-bar state.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends StableInsetsWindowInsets {
    public DisplayCutoutWindowInsets(WindowInsetsCompat insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }

    @Override
    public WindowInsetsCompat toConsumedInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else if (!(other instanceof DisplayCutoutWindowInsets)) {
            return false;
        } else {
            WindowInsetsImplBase otherInsets = (DisplayCutoutWindowInsets)other;
            // The result is false if any one of the three comparisons fails; instanceof also
            // admits subclasses.
            if (!Objects.equals(this.platformInsets, otherInsets.platformInsets) || !Objects.equals(this.visibleInsets, otherInsets.visibleInsets) || !WindowInsetsImplBase.sameSystemBarState(this.systemBarState, otherInsets.systemBarState)) {
                result = false;
            }

            return result;
        }
    }

    @Override
    public CutoutCompat getDisplayCutoutCompat() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        CutoutCompat compat;
        // Null when the platform reports no cutout, so callers must check the result before using
        // it.
        if (cutout == null) {
            compat = null;
        } else {
            compat = new CutoutCompat(cutout);
        }

        return compat;
    }

    @Override
    public int hashCode() {
        // Only platformInsets is hashed, which agrees with equals because equal objects always
        // have equal platformInsets.
        return this.platformInsets.hashCode();
    }
}
