package unnamed;

import java.util.Collection;

public abstract class CoroutineExceptionHandlerKt {
    // Passes the exception to every registered handler, then to the current thread's uncaught exception handler.
    public static final void handleCoroutineException(ze1 coroutineContext, Throwable exception) {
        for (ExceptionHandler handler : (Collection<ExceptionHandler>) ServiceLoaderUtil.providers) {
            try {
                handler.handleException(exception);
            } catch (Throwable handlerException) {
                if (exception != handlerException) {
                    RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    hd7.addSuppressedSafely(runtimeException, exception);
                    handlerException = runtimeException;
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerException);
            }
        }
        try {
            hd7.addSuppressedSafely(exception, new ContextThrowable(coroutineContext));
        } catch (Throwable ignored) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
}
