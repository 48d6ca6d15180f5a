package unnamed;

import android.os.Looper;

/** Tells whether the caller runs on the main thread, and insists on it where it must. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        Checks.checkState("Not in application's main thread", isMainThread());
    }
}
