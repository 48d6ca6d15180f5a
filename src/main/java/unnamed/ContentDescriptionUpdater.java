/*
 * Refresh callback that reapplies one icon's current content description through
 * AccessibilityHelper for the compound layout passed in.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ContentDescriptionUpdater implements IconRefreshCallback {
    public final byte kind;
    public final CompoundIconLayout owner;

    public ContentDescriptionUpdater(CompoundIconLayout owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        byte kind = this.kind;
        CompoundIconLayout layout = this.owner;
        // Kind 0 targets the primary icon and every other kind the secondary one; the description
        // is read at refresh time, so later changes to it are picked up.
        switch (kind) {
            case 0:
                CheckableImageButton checkableImageButton = layout.primaryIcon;
                AccessibilityHelper.applyDescription(checkableImageButton, checkableImageButton.getContentDescription());
                return;
            default:
                CheckableImageButton checkableImageButton2 = layout.secondaryIcon;
                AccessibilityHelper.applyDescription(checkableImageButton2, checkableImageButton2.getContentDescription());
                return;
        }
    }
}
