/*
 * Turns activity lifecycle steps into Lifecycle events for
 * ActivityLifecycleHelper.registerLifecycleObserver by two routes. Below API 29, a fragment whose
 * own callbacks follow its activity's does it. Callbacks uses the Pre and Post activity callbacks,
 * which Android only calls from API 29 on. Because dispatch stays silent from 29 on and those
 * callbacks never fire earlier, each event goes down one route.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Headless fragment that passes its activity's lifecycle on to the activity's lifecycle registry;
 * from API 29 the activity callbacks do it instead.
 */
public class LifecycleReportFragment extends Fragment {

    public final void dispatch(Lifecycle.Event event) {
        // The version test is what keeps the two routes apart; on 29 and later this fragment sends
        // nothing.
        if (Build.VERSION.SDK_INT < 29) {
            ActivityLifecycleHelper.registerLifecycleObserver(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated rather than onCreate, so it comes after the
        // activity's own onCreate.
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Reports the activity's events after it has moved up and before it moves down.
     */
    public static class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            // Post callbacks run after the activity's own onCreate, onStart and onResume have
            // returned, so observers learn of each state only once the activity has reached it.
            ActivityLifecycleHelper.registerLifecycleObserver(activity, Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            ActivityLifecycleHelper.registerLifecycleObserver(activity, Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            ActivityLifecycleHelper.registerLifecycleObserver(activity, Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            // Pre callbacks run before the activity's own onPause, onStop and onDestroy, so
            // observers hear of the move down while the activity is still in the higher state.
            ActivityLifecycleHelper.registerLifecycleObserver(activity, Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            ActivityLifecycleHelper.registerLifecycleObserver(activity, Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            ActivityLifecycleHelper.registerLifecycleObserver(activity, Lifecycle.Event.ON_DESTROY);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
