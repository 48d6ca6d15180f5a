/*
 * Tracks which of the app's activities is in the foreground by writing the application's
 * currentActivity field, and calls the application on every resume.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.ixmetec.hxhapp.HXHApplication;

/** Keeps the application's current activity and lets it check for updates when one comes forward. */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final HXHApplication application;

    public LifecycleCallbacks(HXHApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Set before maybeShowAd, so the application already sees this activity as current when
        // that call runs.
        application.currentActivity = activity;
        application.maybeShowAd(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Cleared only if this activity is still the current one, so a late pause of an older
        // activity does not wipe out a newer one that has already resumed.
        if (application.currentActivity == activity) {
            application.currentActivity = null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
