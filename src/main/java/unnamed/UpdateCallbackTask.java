package unnamed;

/**
 * Tells an update check's callback on the main thread that an update was found (with whether it is
 * forced) or, built without the flag, that there is none.
 */
public final class UpdateCallbackTask implements Runnable {
    public final UpdateCallback callback;
    public final boolean found;
    public final boolean forced;

    public UpdateCallbackTask(UpdateCallback callback, boolean forced) {
        this.callback = callback;
        this.found = true;
        this.forced = forced;
    }

    public UpdateCallbackTask(UpdateCallback callback) {
        this.callback = callback;
        this.found = false;
        this.forced = false;
    }

    @Override
    public final void run() {
        if (found) {
            callback.onUpdateAvailable(forced);
        } else {
            callback.onNoUpdate();
        }
    }
}
