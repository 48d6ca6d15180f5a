package unnamed;

/** The state of a future completed from outside: its result and its listeners, read and set through an atomic helper. */
public abstract class FutureState {
    /**
     * Set by the system property guava.concurrent.generate_cancellation_cause: then each cancellation
     * records where it came from, and no shared cause-less instances are used.
     */
    public static final boolean disableSharedInstances =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    /** The result once set: the value, or what the future failed or was cancelled with. */
    public volatile Object value;
    /** The listeners waiting for the result, newest first. */
    public volatile Listener listeners;
}
