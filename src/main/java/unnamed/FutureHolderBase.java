/*
 * The latch done is the completion signal: complete or cancel lowers it once, and both get methods
 * block on it. isDone checks cancelled first, so a cancelled future counts as done. result turns
 * the stored state into get's outcome.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future set once: value holds the result, or a FailureHolder for a failure. source is the
 * future it waits on, and resultSink is told the outcome.
 */
public class FutureHolderBase implements Future {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Object value;
    public volatile boolean cancelled;
    public Object source;
    public FutureResult resultSink;

    /**
     * Returns false once completed or cancelled, so the first result wins; value is written before
     * the latch drops, so a woken get sees it.
     */
    public boolean complete(Object result) {
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            value = result;
            done.countDown();
        }
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            // Set under the lock, so a racing complete then sees isDone true and returns false.
            cancelled = true;
        }
        done.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return cancelled || done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // A wait that runs out throws instead of returning null, so a null result stays
        // distinguishable.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        // Cancellation is checked before value, so a cancelled future throws CancellationException
        // whatever value holds; a FailureHolder becomes an ExecutionException carrying its cause.
        if (cancelled) {
            throw new CancellationException();
        }
        if (value instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) value).cause);
        }
        return value;
    }
}
