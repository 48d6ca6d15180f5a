package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Closes a resource after a failure, keeping the close's own failure as a suppressed one; cancels
 * a coroutine scope.
 */
public final class Closer {

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        if (cause == null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static void cancelScope(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
