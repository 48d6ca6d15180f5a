package unnamed;

/**
 * Wraps a CallbackHolder. A result or exception is set through this object, and listeners learn of
 * it through the holder.
 */
public final class CompletionSource {
    public final CallbackHolder completer = new CallbackHolder();

    public CompletionSource() {
    }

    /**
     * holder.target must be a CallbackHolder or the cast throws. The listener added is registry2,
     * which wraps registry1, which wraps this.
     */
    public CompletionSource(AnimationHolder holder) {
        ModelRegistry registry1 = new ModelRegistry(this, (byte) 27);
        ModelRegistry registry2 = new ModelRegistry(registry1, (byte) 25);
        
        CallbackHolder holder0 = (CallbackHolder) holder.target;
        holder0.addListener(SharedInstances.DEFAULT_FIRST, registry2);
    }

    public final void setException(Exception e) {
        this.completer.setException(e);
    }

    public final void setResult(Object result) {
        this.completer.setResult(result);
    }

    /**
     * Returns false and changes nothing when a result or exception was already set. The done check
     * and the write share completer.lock, so only one caller wins. Listeners are notified after
     * the lock is released.
     */
    public final boolean trySetException(Exception e) {
        CallbackHolder completer = this.completer;
        completer.getClass();
        String msg = "Exception must not be null";
        // A null exception is rejected before the lock is taken.
        Preconditions.checkNotNull(e, msg);
        
        synchronized (completer.lock) {
            if (completer.done) {
                return false;
            }
            completer.done = true;
            completer.exception = e;
        }
        CompletionProcessor executor = completer.executor;
        executor.notifyListeners(completer);
        return true;
    }
}
