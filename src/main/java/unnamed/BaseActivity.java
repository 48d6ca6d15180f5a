package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Base of the app's activities: the AppCompat activity with the toolbar helpers its screens call. */
public class BaseActivity extends AppCompatActivity {

    public void setToolbarAsActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The action bar that the toolbar became, or null when there is none. */
    public ToolbarActionBar getToolbarActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new ToolbarActionBar(actionBar);
    }
}
