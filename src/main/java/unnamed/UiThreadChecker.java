/*
 * When enabled, reportViolation builds a message from the class, method and reason, then appends
 * the current and main loopers. It logs the message with a fresh exception as the stack trace and
 * saves a crash report of type ThreadCheck.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.util.Locale;

/** Reports {@code @UiThread} annotation violations. */
public abstract class UiThreadChecker {
    /** Whether violations are reported. */
    public static boolean enabled;

    /** Logs and reports a {@code @UiThread} annotation violation. */
    public static void reportViolation(
            Class<?> clazz, String methodName, String reason) {
        // enabled defaults to false, so nothing is reported until it is set.
        if (!enabled) {
            return;
        }
        // Locale.US keeps the formatted text independent of the device locale.
        Locale locale = Locale.US;
        String errorMessage =
                String.format(
                        locale,
                        "@UiThread annotation violation detected in %s.%s%s.",
                        clazz.getName(),
                        methodName,
                        reason);
        Looper currentLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        errorMessage += " Current looper is " + currentLooper + " and main looper is " + mainLooper + ".";
        // Include the current stack trace.
        Exception source = new Exception();
        Log.e("jy7", errorMessage, source);
        CrashReport.of(source, CrashReportType.ThreadCheck).save();
    }
}
