/*
 * Wraps a CompleterDescriber that does all the future work; every method but cancel forwards to
 * it. Cancel also notifies the FutureResult that completes this future, if that object is still
 * reachable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future a FutureResult completes. It holds its completer weakly; cancelling it tells the
 * completer's cancellation listeners.
 */
public final class ResultFuture implements ListenableFuture<Object> {
    /**
     * Held weakly, so this future does not keep its completer alive once nothing else refers to
     * it.
     */
    public final WeakReference<FutureResult> completerRef;
    public final CompleterDescriber delegate;

    public ResultFuture(FutureResult completer) {
        this.completerRef = new WeakReference<>(completer);
        this.delegate = new CompleterDescriber(this);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is read before cancelling, so a completer that is still reachable at this
        // point is the one notified.
        FutureResult completer = completerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // Listeners run only when this call did the cancelling; cancelling a future that is
        // already done returns false and tells no one.
        if (cancelled && completer != null) {
            completer.fireCancellationListeners();
        }
        return cancelled;
    }

    /**
     * Returns whether this call completed the future; a later set or setException gets false.
     */
    public boolean set(Object value) {
        return delegate.completeWithValue(value);
    }

    public boolean setException(Throwable failure) {
        return delegate.fail(failure);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
