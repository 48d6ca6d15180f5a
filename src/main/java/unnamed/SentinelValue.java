package unnamed;

/**
 * A marker put in a task's run state; it is told apart from other markers by identity and does
 * nothing when run.
 */
public final class SentinelValue implements Runnable {
    public final byte kind;

    public SentinelValue(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
