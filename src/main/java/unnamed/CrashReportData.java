package unnamed;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;

/** Logs an uncaught exception for the network kit, then hands it to the handler installed before. */
public final class CrashReportData implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler previousHandler;
    public Context context;

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Logger.e("CrashHandler", "uncaught exception in " + thread.getName() + ": " + error);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }
}
