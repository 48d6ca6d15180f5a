/*
 * Hooks lifecycle reporting into a plain Activity and pushes lifecycle events into an Activity's
 * own registry. injectLifecycleDispatcher registers activity-lifecycle callbacks on API 29 and
 * above. On every level it adds a headless report fragment, at most once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {

    public static void injectLifecycleDispatcher(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.Callbacks());
        }
        FragmentManager manager = activity.getFragmentManager();
        // The fixed-tag lookup stops a second call from adding a duplicate fragment, and
        // executePendingTransactions makes the add take effect at once.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }

    public static void registerLifecycleObserver(Activity activity, Lifecycle.Event eventType) {
        if(activity instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner)activity;
            Lifecycle lifecycleHelper = owner.getLifecycle();
            // Events reach only a LifecycleRegistry, so other owners and non-owner activities are
            // silently skipped.
            if(lifecycleHelper instanceof LifecycleRegistry) {
                ((LifecycleRegistry)lifecycleHelper).handleLifecycleEvent(eventType);
            }
        }
    }
}
