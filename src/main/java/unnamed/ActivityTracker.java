/*
 * Keeps the last resumed activity in a volatile field so other threads see the newest value. On
 * pause it clears the field only if the pausing activity is still the one recorded; every other
 * callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Knows the activity in front, from the lifecycle callbacks it is registered for. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public volatile Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // If a newer activity resumed before this pause arrived, the newer one must stay recorded.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
