package unnamed;

/** The state a Timeout is resolved against; 1 means expired. */
public final class TimeoutContext {
    public int state;
}
