package unnamed;

import androidx.appcompat.app.ActionBar;

/** The few action bar settings that the screens with a toolbar change. */
public class ToolbarActionBar {

    public final ActionBar actionBar;

    public ToolbarActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setHomeAsUpShown(boolean shown) {
        actionBar.setDisplayHomeAsUpEnabled(shown);
    }

    public void hideTitle() {
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
