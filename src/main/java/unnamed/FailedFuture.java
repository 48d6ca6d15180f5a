/*
 * A ListenableFuture that is already complete: it cannot be cancelled and always reports done. get
 * returns the stored value, or for kind 1 throws ExecutionException wrapping the stored Throwable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is done when made: kind 1 failed with the given cause, any other kind holds the
 * given value.
 */
public class FailedFuture implements ListenableFuture<Object> {
    /**
     * Shared instance whose get returns null.
     */
    public static final FailedFuture INSTANCE = new FailedFuture(null, (byte) 0);
    public final Object value;
    public final byte kind;

    public FailedFuture(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The future is already done, so the listener goes straight to the executor instead of
        // being stored.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) {
            // For kind 1 the value must be a Throwable, or this cast throws ClassCastException.
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // Never waits; the timeout is ignored because the result is already there.
        return get();
    }
}
