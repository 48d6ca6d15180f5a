package unnamed;

import android.app.Activity;

/** Stand-in for the social SDK's dialog host: the activity a finished dialog returns its result to. */
public interface ActivityHolder {
    Activity getHostActivity();
}
