package unnamed;

/**
 * The end of a stream with its status code; a session's signal is completed once, when the session
 * ends.
 */
public final class CompletionSignal {
    public final int code;
    public boolean completed;
    public Object value;

    public CompletionSignal(int code) {
        this.code = code;
    }

    /** Completes the signal with value; false when it was completed before. */
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = value;
        return true;
    }
}
