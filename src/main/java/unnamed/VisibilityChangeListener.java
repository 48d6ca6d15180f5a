/*
 * Listens for an action provider's visibility changes. When a callback holder is attached, it
 * marks the owning menu's items stale and tells the menu its items changed.
 */
package unnamed;

import android.view.ActionProvider;

public final class VisibilityChangeListener extends ActionProviderBase implements ActionProvider.VisibilityListener {
    public BleCallback holder;
    public final ActionProvider provider;

    public VisibilityChangeListener(MenuItemHolder menuItem, ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        BleCallback callback = this.holder;
        // While holder is unset, visibility changes are ignored.
        if (callback != null) {
            ActionMenuBuilder menu = ((Owner) callback.owner).menu;
            menu.itemsStale = true;
            menu.onItemsChanged(true);
        }
    }
}
