package unnamed;

/** Work that runs on its holder's scheduler; done once it has finished or was cancelled. */
public abstract class ScheduledJob implements Runnable {
    public final TaskTracker holder;

    public ScheduledJob(TaskTracker holder) {
        this.holder = holder;
    }

    public abstract boolean isDone();
}
