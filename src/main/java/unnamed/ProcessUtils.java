/*
 * Tells whether the current process is the app's main process by comparing its name with the
 * processName in the application info. On API 28 and above the name comes from
 * Application.getProcessName. Older versions try reflection on ActivityThread first, then the
 * running process list.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessUtils {
    static {
        TagLogger.truncateTag("ProcessUtils");
    }

    public static final boolean isMainProcess(Context context, FloatsSource floatsSource) {
        String processName = null;
        // API 28+ asks Application.getProcessName. Older versions call the hidden
        // ActivityThread.currentProcessName through reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                Method method = Class.forName("android.app.ActivityThread", false,
                        ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                // The hidden method is static, so it is invoked with a null receiver; a result
                // that is not a String leaves the name null.
                Object result = method.invoke(null);
                if (result instanceof String) {
                    processName = (String) result;
                }
            } catch (Throwable throwable) {
                TagLogger.getInstance();
            }
            // Fall back to the running process list when reflection gives no name
            if (processName == null) {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                    ActivityManager.RunningAppProcessInfo info;
                    // Looks for the entry whose pid matches this process; if none matches, info
                    // ends up null and the name stays unset.
                    do {
                        if (!iterator.hasNext()) {
                            info = null;
                            break;
                        }
                        info = iterator.next();
                    } while (info.pid != myPid);
                    if (info != null) {
                        processName = info.processName;
                    }
                }
            }
        }
        // The API 28 path never reaches the process-list lookup, so its name goes straight into
        // this comparison.
        return Equality.areEqual(processName, context.getApplicationInfo().processName);
    }
}
