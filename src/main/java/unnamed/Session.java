package unnamed;

/**
 * One capture session of the camera pipe: its label, whether it runs and its state (both guarded
 * by scopeLock), the registry that lists it, the signal completed when it ends and the resource
 * it holds.
 */
public final class Session {
    public final Object scopeLock = new Object();
    public final String label;
    public final SessionRegistry registry;
    public final CompletionSignal completion;
    public final Object resource;
    public boolean running;
    public SessionState state;

    public Session(String label, SessionRegistry registry, CompletionSignal completion, Object resource) {
        this.label = label;
        this.registry = registry;
        this.completion = completion;
        this.resource = resource;
    }

    @Override
    public String toString() {
        return "Session(" + label + ")";
    }
}
