package unnamed;

import android.view.MenuItem;

/**
 * Wraps a framework menu item in the menu item that a support menu hands to its listeners.
 */
public interface ItemWrapper {
    MenuItem wrap(MenuItem item);
}
