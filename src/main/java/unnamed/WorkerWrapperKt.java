/*
 * Suspends until the holder's ListenableFuture completes, returning its value to a Kotlin
 * continuation. A future that is already done is read at once, and its failure cause is rethrown.
 * Otherwise a cancellable continuation is created, a listener is added to resume it, and a
 * cancellation handler is registered; the continuation's result is then returned. The class also
 * holds a logging tag that is computed once at class load.
 */
package unnamed;

import androidx.work.DirectExecutor;
import androidx.work.Worker;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.concurrent.ExecutionException;

public abstract class WorkerWrapperKt {

    public static final String TAG = TagLogger.truncateTag("WorkerWrapper");

    public static final Object awaitFuture(FutureAwaiter holder, Worker worker, Continuation continuation) {
        try {
            ListenableFuture settableFutureBase = holder.future;
            try {
                if (settableFutureBase.isDone()) {
                    // Read the finished result, retrying on interrupts and restoring the interrupt flag afterwards
                    boolean interrupted = false;
                    while (true) {
                        Object result;
                        try {
                            result = settableFutureBase.get();
                        } catch (InterruptedException e) {
                            // Because the future is already done, retrying get cannot block for
                            // long; the interrupt is only recorded here so it can be restored
                            // later.
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            // The interrupt flag is restored before any failure propagates, so
                            // callers still see the interrupt.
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
                // Callers get the worker's original failure and not the ExecutionException
                // wrapper; an ExecutionException rethrown from the inner loop also lands here.
                throw e.getCause();
            }
            // Resume mode 1 makes the continuation cancellable, and initCancellability must run
            // before handlers are added, linking it to the parent job's cancellation.
            CancellableContinuationImpl continuation3 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            continuation3.initCancellability();
            // DirectExecutor runs the listener on whichever thread completes the future, with no
            // extra hop.
            settableFutureBase.addListener(new DispatchTask3(holder, continuation3, (byte) 22), DirectExecutor.INSTANCE);
            // On cancellation, the handler receives both the worker and the holder.
            continuation3.invokeOnCancellation(new CancellationHandler(worker, holder, (byte) 1));
            // Returns the coroutine-suspended marker if the listener has not resumed the
            // continuation yet, or the value if it already has.
            return continuation3.getResult();
        } catch (Throwable t) {
            // Lets checked throwables, such as the cause from getCause, leave a method that
            // declares none.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
