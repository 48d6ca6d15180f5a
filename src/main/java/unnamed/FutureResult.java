/*
 * Each setter marks attemptedSetting, forwards to the future if one is still attached, and on
 * success drops tag, future and cancellationFuture, so the completer lets go of them and later
 * calls return false.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Completes a ResultFuture from callback code: with a value, an exception or a cancellation. Its
 * cancellation listeners run when the future is cancelled. tag names the work in the future's
 * description.
 */
public final class FutureResult {
    public Object tag;
    public ResultFuture future;
    public SettableValueFuture cancellationFuture = new SettableValueFuture();
    public boolean attemptedSetting;

    public boolean set(Object value) {
        attemptedSetting = true;
        ResultFuture localFuture = future;
        // future is read into a local because completion clears the field; a null future makes the
        // call return false without touching anything.
        boolean wasSet = localFuture != null && localFuture.set(value);
        if (wasSet) {
            setCompletedNormally();
        }
        return wasSet;
    }

    public boolean setException(Throwable failure) {
        attemptedSetting = true;
        ResultFuture localFuture = future;
        boolean wasSet = localFuture != null && localFuture.setException(failure);
        if (wasSet) {
            setCompletedNormally();
        }
        return wasSet;
    }

    public boolean setCancelled() {
        attemptedSetting = true;
        ResultFuture localFuture = future;
        // Cancels through the delegate, passing true so a running task may be interrupted.
        boolean wasSet = localFuture != null && localFuture.delegate.cancel(true);
        if (wasSet) {
            setCompletedNormally();
        }
        return wasSet;
    }

    public void addCancellationListener(Runnable runnable, Executor executor) {
        // Once completion has cleared cancellationFuture, a listener added afterwards is not
        // registered and never runs.
        SettableValueFuture localCancellationFuture = cancellationFuture;
        if (localCancellationFuture != null) {
            localCancellationFuture.addListener(runnable, executor);
        }
    }

    /**
     * Clears tag and future but keeps cancellationFuture, completing it with null so its listeners
     * run; after a normal completion it is already null and nothing runs.
     */
    void fireCancellationListeners() {
        tag = null;
        future = null;
        SettableValueFuture localCancellationFuture = cancellationFuture;
        if (localCancellationFuture != null) {
            localCancellationFuture.completeWithValue(null);
        }
    }

    private void setCompletedNormally() {
        tag = null;
        future = null;
        cancellationFuture = null;
    }
}
