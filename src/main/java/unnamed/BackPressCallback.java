package unnamed;

import androidx.activity.OnBackPressedCallback;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

/** Back on the main screen returns to the add tab first, and leaves the screen from there. */
public final class BackPressCallback extends OnBackPressedCallback {

    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.bottomNav != null && activity.bottomNav.getSelectedItemId() != R.id.navigation_home) {
            activity.bottomNav.setSelectedItemId(R.id.navigation_home);
            return;
        }
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
