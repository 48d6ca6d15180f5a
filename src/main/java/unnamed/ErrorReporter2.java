/*
 * Records which objects have had a callback throw, so they can skip later work, and can forward
 * the throwable to crash reporting.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ErrorReporter2 {

    // 弱引用集合，记录已出错的对象
    public static final Set<Object> reportedObjects = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static void reportError(Object obj, Throwable th) {

        // Nothing happens until enabled is set true, not even marking the object, and enabled
        // starts false.
        if (ErrorReporter2.enabled) {

            // 标记该对象已上报错误
            ErrorReporter2.reportedObjects.add(obj);

            HashSet hashSet = AppContext.loggingBehaviors;
            // Forwarding to crash reporting needs a second switch as well.
            if (FeatureFlags.isEnabled()) {
                LazyCrashReporter.report(th);
                CrashReport.of(th, CrashReportType.CrashShield).save();
            }
        }
    }

    public static boolean enabled = false;
}
