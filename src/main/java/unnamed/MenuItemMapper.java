package unnamed;

import android.view.MenuItem;

/**
 * Maps a framework menu item to the wrapper that listeners of the wrapped menu are handed.
 */
public interface MenuItemMapper {
    MenuItem wrap(MenuItem menuItem);
}
