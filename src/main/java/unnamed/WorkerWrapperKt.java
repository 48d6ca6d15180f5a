package unnamed;

import androidx.work.Worker;

import java.util.concurrent.ExecutionException;

public abstract class WorkerWrapperKt {

    public static final String TAG = TagLogger.truncateTag("WorkerWrapper");

    public static final Object awaitFuture(DelegatingFuture holder, Worker worker, CoroutineContinuation continuation) {
        try {
            SettableFutureBase settableFutureBase = holder.delegate;
            try {
                if (settableFutureBase.isDone()) {
                    // Read the finished result, retrying on interrupts and restoring the interrupt flag afterwards
                    boolean interrupted = false;
                    while (true) {
                        Object result;
                        try {
                            result = settableFutureBase.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return result;
                    }
                }
            } catch (ExecutionException e) {
                throw e.getCause();
            }
            Continuation3 continuation3 = new Continuation3(1, ContinuationUtils.intercepted(continuation));
            continuation3.initCancellability();
            settableFutureBase.addListener(new DispatchTask3(holder, continuation3, (byte) 22), vo1.INSTANCE);
            continuation3.invokeOnCancellation(new CancellationHandler(worker, holder, (byte) 1));
            return continuation3.getResult();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
