package unnamed;

import java.util.concurrent.Executor;

/**
 * A camera presence callback with the executor it is told on.
 */
public final class CallbackEntry {
    public final Executor executor;
    public final CameraCallback callback;

    public CallbackEntry(Executor executor, CameraCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
