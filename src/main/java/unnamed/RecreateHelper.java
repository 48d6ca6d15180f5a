/*
 * Finds the two performStopActivity overloads of android.app.ActivityThread once, when the class
 * loads: one with a trailing reason String and one without.
 */
package unnamed;

import java.lang.reflect.Method;

/** The activity thread's stop methods that a recreation calls, looked up once; null when absent. */
public final class RecreateHelper {
    public static final Method stopWithReasonMethod = find(true);
    public static final Method stopMethod = find(false);

    private RecreateHelper() {
    }

    private static Method find(boolean withReason) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = withReason
                    ? activityThread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : activityThread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
