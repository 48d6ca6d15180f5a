package unnamed;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;

/**
 * Logs an uncaught exception for the network kit and keeps it for the next start's report, then
 * hands it to the handler installed before.
 */
public final class CrashReportData implements Thread.UncaughtExceptionHandler {
    public static final String PREFERENCES = "networkkit_crash";
    public static final String LAST_CRASH = "last_crash";
    public Thread.UncaughtExceptionHandler previousHandler;
    public Context context;

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Logger.e("CrashHandler", "uncaught exception in " + thread.getName() + ": " + error);
        if (context != null) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(LAST_CRASH, thread.getName() + ": " + error).commit();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }
}
