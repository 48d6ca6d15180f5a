package unnamed;

/**
 * Runs owner.process(task) on whatever thread executes it.
 */
public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final ZipHeaderSource owner;
    public final QueuedTask task;

    public DispatchRunnable(ZipHeaderSource owner, QueuedTask task, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        QueuedTask task = this.task;
        ZipHeaderSource owner = this.owner;
        // Both kinds call the same method, so kind changes nothing here.
        switch (kind) {
            case 0:
                owner.process(task);
                return;
            default:
                owner.process(task);
                return;
        }
    }
}
