package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An action bar's overflow menu as the open step sees it: the menu, the view it shows in, the
 * popup that is showing, and the open step still posted (DispatchTask3 kind 1).
 */
public final class OverflowPresenter {
    public MenuBuilder menu;
    public View menuView;
    public AnchoredPopup overflowPopup;
    public Runnable postedOpenRunnable;
}
