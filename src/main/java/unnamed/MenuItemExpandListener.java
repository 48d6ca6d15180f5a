/*
 * Adapts an expand/collapse listener: each callback passes the framework MenuItem through
 * itemMapper.wrap and forwards the wrapped item to delegate, returning the delegate's answer
 * unchanged, so the delegate never sees the raw item.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListener implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper itemMapper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuItemExpandListener(MenuItemMapper mapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.itemMapper = mapper;
        this.delegate = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        MenuItemMapper mapper = this.itemMapper;
        MenuItem.OnActionExpandListener onActionExpandListener = this.delegate;
        MenuItem mapped = mapper.wrap(menuItem);
        // On Android, returning true lets the action view collapse (or expand, below) and false
        // blocks it, so the delegate alone decides.
        return onActionExpandListener.onMenuItemActionCollapse(mapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItemMapper mapper = this.itemMapper;
        MenuItem.OnActionExpandListener onActionExpandListener = this.delegate;
        MenuItem mapped = mapper.wrap(menuItem);
        return onActionExpandListener.onMenuItemActionExpand(mapped);
    }
}
