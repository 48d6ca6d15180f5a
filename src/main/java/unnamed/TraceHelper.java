/*
 * Small wrappers over android.os.Trace. beginSection clamps the section name before starting it.
 * isTracingEnabled uses the public API from SDK 29 on; on older releases it calls the hidden
 * isTagEnabled method through reflection with the TRACE_TAG_APP value, caching both in static
 * fields after the first lookup.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TraceHelper {
    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static Method beginSectionMethod;
    public static Method endSectionMethod;
    public static Method setCounterMethod;

    public static final void beginSection(String name) {
        // Section names longer than 127 characters are truncated
        String shortName = name.length() <= 127 ? name : null;
        if (shortName != null) {
            name = shortName;
        } else {
            // Example: a 200-character name is cut to its first 127 characters; names of 127
            // characters or fewer pass unchanged.
            name = name.substring(0, 127);
        }
        Trace.beginSection(name);
    }

    public static final boolean isTracingEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        try {
            Method method = isTagEnabledMethod;
            // A failed lookup caches nothing, so later calls retry the reflection.
            if (method == null) {
                Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = field.getLong(null);
                Class[] parameterTypes = new Class[1];
                parameterTypes[0] = Long.TYPE;
                method = Trace.class.getMethod("isTagEnabled", parameterTypes);
                isTagEnabledMethod = method;
            }
            if (method == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Object result = method.invoke(null, Long.valueOf(traceTagApp));
            return (Boolean) result;
        } catch (Exception e) {
            // A RuntimeException thrown inside isTagEnabled is rethrown; any other cause goes to
            // CrashReporter and the method returns false, as it also does for lookup failures.
            if (e instanceof InvocationTargetException) {
                Throwable cause = ((InvocationTargetException) e).getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                CrashReporter.report(cause);
                return false;
            }
            return false;
        }
    }
}
