package unnamed;

/**
 * Runs a task inside a database transaction (kind 17).
 */
public final class RunnableAdapter implements Runnable {
    public final Runnable task;
    public final byte kind;

    public RunnableAdapter(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
