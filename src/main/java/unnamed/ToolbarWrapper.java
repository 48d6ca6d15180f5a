package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An activity's host of its menu panels and action-bar menu: the window whose callback hears them
 * open and close, the panels, and whether the host has an action bar or is destroyed.
 */
public class ToolbarWrapper {
    public Window window;
    public ItemViewState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public boolean closingActionMenu;

    public ToolbarWrapper(Window window) {
        this.window = window;
    }

    /** Tells the window's callback that an open panel closed, with the panel's menu when none is given. */
    public void notifyPanelClosed(int featureId, ItemViewState panel, Menu menu) {
        if (panel != null) {
            if (menu == null) {
                menu = panel.itemHolder;
            }
            if (!panel.expanded) {
                return;
            }
        }
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(ItemViewState panel, boolean doCallback) {
        if (doCallback) {
            notifyPanelClosed(panel.startIndex, panel, null);
        }
        panel.expanded = false;
        panel.pressed = false;
    }

    /** Tells the window's callback once that the action-bar menu closed. */
    public void closeActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
