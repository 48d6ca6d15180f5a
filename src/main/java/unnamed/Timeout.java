package unnamed;

/** A timeout of a set duration that tells, from a context's state, whether it has expired. */
public interface Timeout {
    long getDuration();

    TimeoutResult resolve(TimeoutContext context);
}
