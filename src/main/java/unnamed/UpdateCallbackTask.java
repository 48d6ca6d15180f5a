package unnamed;

/**
 * Tells an update check's callback on the main thread that an update was found (built with the
 * check's forced flag) or, built without it, that there is none.
 */
public final class UpdateCallbackTask implements Runnable {
    public final UpdateCallback callback;
    public final boolean found;

    public UpdateCallbackTask(UpdateCallback callback, boolean forced) {
        this.callback = callback;
        this.found = true;
    }

    public UpdateCallbackTask(UpdateCallback callback) {
        this.callback = callback;
        this.found = false;
    }

    @Override
    public final void run() {
        callback.onResult(found);
    }
}
