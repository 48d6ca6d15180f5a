/*
 * Runs a scale computation once on behalf of a future and publishes the outcome into it. The
 * inherited atomic reference holds the run state: null before start, the running thread, then
 * DONE, with PARKED or an interrupt marker making the runner wait in removeWaiter. Results and
 * failures are stored with a compare-and-set on the future, so a value that is already there is
 * kept.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

public final class FutureRunnable extends AtomicReference implements Runnable {
    /**
     * Both sentinels get the same argument but are distinct objects, and checks compare by
     * reference, so DONE and PARKED never match each other.
     */
    public static final SentinelValue DONE = new SentinelValue((byte) 21);
    public static final SentinelValue PARKED = new SentinelValue((byte) 21);
    public final FutureState future;
    public final ScaleTask scaleSource;

    public FutureRunnable(FutureState futureHolder, ScaleTask scaleTask) {
        this.future = futureHolder;
        this.scaleSource = scaleTask;
    }

    /**
     * Returns without reading result if the future already holds a value; a null result throws
     * NullPointerException first.
     */
    public final void complete(FutureResult2 result) {
        FutureState futureState = this.future;
        if (result == null) {
            throw null;
        }
        if (futureState.value == null) {
            boolean interrupted = false;
            Object value;
            while (true) {
                try {
                    // An interrupt only causes get to be retried; it is remembered and re-raised
                    // on this thread after get returns or throws.
                    value = result.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable th) {
                    try {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        // Rethrowing sorts the failure: an ExecutionException stores its cause, a
                        // CancellationException is wrapped in an IllegalArgumentException, and
                        // anything else is stored as is.
                        throw th;
                    } catch (ExecutionException e2) {
                        value = new FailureHolder(e2.getCause());
                    } catch (CancellationException e3) {
                        value = new FailureHolder(new IllegalArgumentException("get() threw CancellationException, despite reporting isCancelled() == false: "
                                .concat(String.valueOf(result)), e3));
                    } catch (Exception | Error e4) {
                        value = new FailureHolder(e4);
                    }
                    break;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // A null result becomes FutureState.NULL so that a completed future never holds
                // null, which the check above treats as not completed.
                if (value == null) {
                    value = FutureState.NULL;
                }
                break;
            }
            if (FutureState.ATOMIC_HELPER.casValue(futureState, null, value)) {
                FutureState.complete(futureState);
            }
        }
    }

    /**
     * Yields for the first 1000 rounds, then sets PARKED and parks, until the state is neither
     * PARKED nor an interrupt marker; an interrupt seen meanwhile is passed on to the given thread
     * on exit.
     */
    public final void removeWaiter(Thread thread) {
        Runnable runnable = (Runnable) get();
        InterruptedMarker interruptedMarker = null;
        boolean interrupted = false;
        int spins = 0;
        while (true) {
            if (runnable instanceof InterruptedMarker) {
                interruptedMarker = (InterruptedMarker) runnable;
            } else if (runnable != PARKED) {
                if (interrupted) {
                    thread.interrupt();
                }
                return;
            }
            // spin first, then park once the waiter has been marked as parked
            if (++spins > 1000) {
                if (runnable == PARKED || compareAndSet(runnable, PARKED)) {
                    // Clearing the interrupt status keeps park from returning at once; the flag is
                    // kept and applied to thread when the loop ends.
                    interrupted = Thread.interrupted() || interrupted;
                    LockSupport.park(interruptedMarker);
                }
            } else {
                Thread.yield();
            }
            runnable = (Runnable) get();
        }
    }

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        FutureResult2 result = null;
        // Only the caller that moves the state from null to its own thread runs the task; later or
        // concurrent calls return at once.
        if (compareAndSet(null, currentThread)) {
            FutureState futureState = this.future;
            boolean isDone = futureState.isDone();
            SentinelValue done = DONE;
            if (!isDone) {
                try {
                    ScaleTask task = this.scaleSource;
                    ScaleTarget target = task.target;
                    float scale = task.scale;
                    AnalyzerConfig holder = target.configHolder;
                    float limit = target.maxScale;
                    // The scale is raised to at least 1.0 and, when maxScale is positive, lowered
                    // to at most maxScale: 0.5 with limit 3 gives 1.0, 5 with limit 3 gives 3, 5
                    // with limit 0 gives 5.
                    if (scale < 1.0F) {
                        scale = 1.0F;
                    }
                    float fallback = 0.0F;
                    if (!(limit > 0.0F) || !(scale > limit)) {
                        limit = scale;
                    }
                    TypedFloatPair config = holder.zoomSuggestion;
                    int defaultValue = ScaleDefaults.VALUE;
                    // The clamped value is the result only if the suggestion's predicate accepts
                    // it; otherwise the result is 0.0.
                    Float value = true == config.key.test(limit) ? limit : fallback;
                    result = new FutureResult2(value);
                } catch (Throwable th) {
                    try {
                        if (th instanceof InterruptedException) {
                            Thread.currentThread().interrupt();
                        }
                    } catch (Throwable th2) {
                        if (!compareAndSet(currentThread, done)) {
                            removeWaiter(currentThread);
                        }
                        complete(null);
                        throw null;
                    }
                    // If another thread has already replaced the state, the runner waits in
                    // removeWaiter before storing the failure.
                    if (!compareAndSet(currentThread, done)) {
                        removeWaiter(currentThread);
                    }
                    FailureHolder failureHolder = new FailureHolder(th);
                    if (FutureState.ATOMIC_HELPER.casValue(futureState, null, failureHolder)) {
                        FutureState.complete(futureState);
                    }
                    return;
                }
            }
            if (!compareAndSet(currentThread, done)) {
                removeWaiter(currentThread);
            }
            if (!isDone) {
                complete(result);
            }
        }
    }

    @Override
    public final String toString() {
        String str;
        Runnable runnable = (Runnable) get();
        if (runnable == DONE) {
            str = "running=[DONE]";
        } else {
            if (runnable instanceof InterruptedMarker) {
                str = "running=[INTERRUPTED]";
            } else {
                if (runnable instanceof Thread) {
                    str = ExceptionFactory.concat("running=[RUNNING ON ", ((Thread) runnable).getName(), "]");
                } else {
                    str = "running=[NOT STARTED YET]";
                }
            }
        }
        return ExceptionFactory.concat(str, ", ", this.scaleSource.toString());
    }
}
