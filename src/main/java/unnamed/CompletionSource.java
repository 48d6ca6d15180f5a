package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Wraps Play services' TaskCompletionSource. A result or exception is set through this object, and
 * listeners learn of it through its task.
 */
public final class CompletionSource {
    public final TaskCompletionSource completer = new TaskCompletionSource();

    public CompletionSource() {
    }

    /**
     * holder.target must be a Task or the cast throws. The listener added is registry2,
     * which wraps registry1, which wraps this.
     */
    public CompletionSource(AnimationHolder holder) {
        ModelRegistry registry1 = new ModelRegistry(this, (byte) 27);
        ModelRegistry registry2 = new ModelRegistry(registry1, (byte) 25);
        
        Task holder0 = (Task) holder.target;
        holder0.addOnCompleteListener(SharedInstances.DEFAULT_FIRST, registry2);
    }

    public final void setException(Exception e) {
        this.completer.setException(e);
    }

    public final void setResult(Object result) {
        this.completer.setResult(result);
    }

    /**
     * Returns false and changes nothing when a result or exception was already set, so only one
     * caller wins; listeners are notified once.
     */
    public final boolean trySetException(Exception e) {
        // A null exception is rejected; only the first result or exception is kept.
        return this.completer.trySetException(e);
    }
}
