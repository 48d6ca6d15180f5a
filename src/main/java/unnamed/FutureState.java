package unnamed;

/** The state shared by the futures completed from outside: whether cancellations keep their own cause. */
public abstract class FutureState {
    /**
     * Set by the system property guava.concurrent.generate_cancellation_cause: then each cancellation
     * records where it came from, and no shared cause-less instances are used.
     */
    public static final boolean disableSharedInstances =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
