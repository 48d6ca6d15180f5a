package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A helper class to track layout events for Activity windows.
 */
public final class ActivityLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Registry of {@link ActivityLayoutListener}s, keyed by activity hash code.
     */
    public static final HashMap activityWatchers = new HashMap();

    /** Weak reference to the watched activity. */
    public final WeakReference activityRef;

    /** Main thread handler to dispatch layout events. */
    public final Handler handler;

    /** Whether the listener is attached. */
    public final AtomicBoolean attached;

    /**
     * Attach a activity watchers.
     *
     * It is safe to call this method with an activity for which a watcher
     * is already attached. It will do nothing.
     *
     * @param activity the activity
     */
    public static void attach(Activity activity) {
        if (ErrorReporter2.reportedObjects.contains(ActivityLayoutListener.class)) return;

        try {
            int activityId = activity.hashCode();

            if (!activityWatchers.containsKey(activityId)) {
                ActivityLayoutListener activityLayoutListener = new ActivityLayoutListener(activity);
                activityWatchers.put(activityId, activityLayoutListener);

                if (!ErrorReporter2.reportedObjects.contains(activityLayoutListener)) {
                    try {
                        if (!activityLayoutListener.attached.getAndSet(true)) {
                            View rootView = activityLayoutListener.getRootView2();
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalLayoutListener(activityLayoutListener);

                                    activityLayoutListener.dispatchLayout();
                                }
                            }
                        }
                    } catch (Throwable t) {
                        ErrorReporter2.reportError(activityLayoutListener, t);
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter2.reportError(ActivityLayoutListener.class, t);
        }
    }

    /**
     * Deattach an activity watcher.
     *
     * It is safe to call this method with an activity for which no watcher
     * is attached.
     *
     * @param activity the activity
     */
    public static void detach(Activity activity) {
        if (ErrorReporter2.reportedObjects.contains(ActivityLayoutListener.class)) return;
        try {
            int activityId = activity.hashCode();
            if (activityWatchers.containsKey(activityId)) {
                ActivityLayoutListener activityLayoutListener =
                        (ActivityLayoutListener) activityWatchers.get(activityId);
                activityWatchers.remove(activityId);

                if (!ErrorReporter2.reportedObjects.contains(activityLayoutListener)) {
                    try {
                        if (activityLayoutListener.attached.getAndSet(false)) {
                            View rootView = activityLayoutListener.getRootView2();
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(activityLayoutListener);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        ErrorReporter2.reportError(activityLayoutListener, t);
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter2.reportError(ActivityLayoutListener.class, t);
        }
    }

    /**
     * Create a new activity layout listener instance.
     *
     * @param activity the watched activity
     */
    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    /**
     * Get the root view of the window that is managed by this instance.
     *
     * @return the window root view
     */
    public View getRootView2() {
        if (ErrorReporter2.reportedObjects.contains(this)) return null;
        try {
            Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                Window window = activity.getWindow();

                if (window != null) {
                    return window.getDecorView().getRootView();
                }
            }
        } catch (Throwable t) {
            ErrorReporter2.reportError(this, t);
        }

        return null;
    }

    /**
     * Run the layout task on the main thread.
     */
    public void dispatchLayout() {
        if (ErrorReporter2.reportedObjects.contains(this)) return;
        try {
            Runnable taskDispatcher = new TaskDispatcher(this, (byte) 8);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                taskDispatcher.run();
            } else {
                handler.post(taskDispatcher);
            }
        } catch (Throwable t) {
            ErrorReporter2.reportError(this, t);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (ErrorReporter2.reportedObjects.contains(this)) return;
        try {
            dispatchLayout();
        } catch (Throwable t) {
            ErrorReporter2.reportError(this, t);
        }
    }
}
