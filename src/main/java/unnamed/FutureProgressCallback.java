package unnamed;

/**
 * Told the outcome of a future that gives a request's progress: the value is dispatched for the
 * target, a failure ends the running update.
 */
public final class FutureProgressCallback {
    public final ProgressDispatch tracker;
    public final Object target;
    public final Object request;
    public final Object extras;
    public Throwable failure;

    public FutureProgressCallback(ProgressDispatch tracker, Object target, Object request, Object extras) {
        this.tracker = tracker;
        this.target = target;
        this.request = request;
        this.extras = extras;
    }

    public void onFailure(Throwable error) {
        failure = error;
        tracker.running.set(false);
    }
}
