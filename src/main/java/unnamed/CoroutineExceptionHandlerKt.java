/*
 * Reports an uncaught coroutine exception first to each provider in ServiceLoaderUtil.providers
 * and then to the current thread's uncaught exception handler.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

import java.util.Collection;

public abstract class CoroutineExceptionHandlerKt {
    // Passes the exception to every registered handler, then to the current thread's uncaught exception handler.
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        for (ServiceProviderImpl handler : (Collection<ServiceProviderImpl>) ServiceLoaderUtil.providers) {
            try {
                handler.handleException(exception);
            } catch (Throwable handlerException) {
                // A handler that rethrows the original exception is reported as is. Any other
                // failure is wrapped, with the original attached as suppressed. In both cases the
                // loop goes on to the next handler.
                if (exception != handlerException) {
                    RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    ExceptionsKt.addSuppressed(runtimeException, exception);
                    handlerException = runtimeException;
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerException);
            }
        }
        try {
            // Attaches the coroutine context for diagnostics. Any failure here is swallowed, so
            // the final report still happens.
            ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(coroutineContext));
        } catch (Throwable ignored) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
}
