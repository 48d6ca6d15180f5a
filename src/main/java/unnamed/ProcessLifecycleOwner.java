/*
 * Process-wide singleton whose LifecycleRegistry is driven by activity callbacks. activityResumed
 * counts calls and acts only when the count reaches one. The first time, it sends ON_RESUME; on
 * later times, it cancels a queued delayedPause on the handler.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE;
    public int createdCount;
    public final DeferredTask2 delayedPause;
    public final LegacyLoadCallback delayedStop;
    public Handler handler;
    public boolean paused;
    public boolean pendingResume;
    public final LifecycleRegistry registry;
    public int startedCount;

    static {
        INSTANCE = new ProcessLifecycleOwner();
    }

    public ProcessLifecycleOwner() {
        // Starts true, so the first time the count reaches one, ON_RESUME goes to the registry.
        this.pendingResume = true;
        this.paused = true;
        this.registry = new LifecycleRegistry(this);
        this.delayedPause = new DeferredTask2(this, (byte)8);
        this.delayedStop = new LegacyLoadCallback(this, (byte)16);
    }

    public final void activityResumed() {
        startedCount++;
        if (startedCount == 1) {
            if (pendingResume) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pendingResume = false;
            }
            else {
                // The handler must be set by then; getClass throws NullPointerException if it is
                // null.
                this.handler.getClass();
                this.handler.removeCallbacks(delayedPause);
                return;
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
