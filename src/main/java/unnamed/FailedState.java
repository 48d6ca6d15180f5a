package unnamed;

/**
 * The connection or the task failed: its status code, and whether it ran out of time.
 */
public final class FailedState implements State {
    public final int status;
    public final boolean isTimeout;

    public FailedState(int status, boolean isTimeout) {
        this.status = status;
        this.isTimeout = isTimeout;
    }
}
