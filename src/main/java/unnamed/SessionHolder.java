package unnamed;

/** The capture session in use, the one being opened, and the task that holds the capture. */
public final class SessionHolder {
    public Session current;
    public Session pending;
    public Releasable task;
}
