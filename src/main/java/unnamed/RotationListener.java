/*
 * Wraps one listener so that each rotation change reaches it as a separate task on its executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands rotation changes to one RotationProvider listener on its executor while it stays registered.
 */
public final class RotationListener {
    public final RotationProvider.Listener mListener;
    public final Executor mExecutor;
    public final AtomicBoolean mActive = new AtomicBoolean(true);

    public RotationListener(RotationProvider.Listener listener, Executor executor) {
        this.mListener = listener;
        this.mExecutor = executor;
    }

    public void setRotation(int rotation) {
        this.mExecutor.execute(() -> {
            // The flag is checked when the task runs, not when it is queued, so a rotation still
            // queued after mActive turns false is dropped.
            if (this.mActive.get()) {
                this.mListener.onRotationChanged(rotation);
            }
        });
    }
}
