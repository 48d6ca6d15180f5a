package unnamed;

/**
 * When a call's run through its interceptors started and ended, in milliseconds.
 */
public final class NetTrace {
    public long startTime;
    public long endTime;

    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    public void end() {
        this.endTime = System.currentTimeMillis();
    }
}
