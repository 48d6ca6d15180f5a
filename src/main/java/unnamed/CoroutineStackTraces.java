/*
 * Runs a one-time static setup when the class loads. It builds a marker stack frame named after
 * CoroutineDebugHelper at the file and line of a freshly created exception. It then resolves two
 * canonical class names, each with a fixed literal fallback. The results stay in locals, and STATE
 * is set to 0.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineStackTraces {
    public static final int STATE;

    static {
        STATE = 0;
        StackTraceElement stackTraceElement;
        Throwable exception = new Exception();

        String simpleName = CoroutineDebugHelper.class.getSimpleName();
        stackTraceElement = exception.getStackTrace()[0];

        new StackTraceElement("_COROUTINE." + simpleName, "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object canonicalName;
        // A throwing getCanonicalName is captured as a Failure value. exceptionOrNull then reports
        // it, and the literal name below is used instead.
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            canonicalName = new Failure(th);
        }
        String baseContinuationName = (String) (NullSafeUtil.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object recoveryName;
        try {
            recoveryName = CoroutineStackTraces.class.getCanonicalName();
        } catch (Throwable th2) {
            recoveryName = new Failure(th2);
        }
        String recoveryClassName = (String) (NullSafeUtil.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
