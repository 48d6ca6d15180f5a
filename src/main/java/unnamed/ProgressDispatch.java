package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The progress of a loading request: the value reached, whether an update is running, and the
 * listener the progress is handed to.
 */
public final class ProgressDispatch {
    public final Object lock = new Object();
    public final AtomicBoolean running = new AtomicBoolean();
    public float progress;
    public boolean dirty;
    public Listener listener;

    /** Marks the progress as changed; finished tells that no further update follows. */
    public void refresh(boolean finished) {
        dirty = !finished;
    }

    public void dispatchProgress(Object target, Object request, float value, Object extras) {
        Listener current = listener;
        if (current != null) {
            current.onProgress(target, request, value, extras);
        }
    }

    /** Told the progress of a request for a target. */
    public interface Listener {
        void onProgress(Object target, Object request, float progress, Object extras);
    }
}
