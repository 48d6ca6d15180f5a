package unnamed;

import android.os.Build;

/**
 * The coroutine exception handler registered on Android: on Android 8.0 and 8.1 it hands an uncaught
 * coroutine exception to the platform's uncaught-exception pre-handler, so that it is logged.
 */
public final class ServiceProviderImpl {

    public void handleException(Throwable exception) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 26 || sdk >= 28) {
            return;
        }
        Object handler;
        try {
            handler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException notThere) {
            return;
        }
        if (handler instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
        }
    }
}
