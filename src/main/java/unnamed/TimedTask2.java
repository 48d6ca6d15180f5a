package unnamed;

public final class TimedTask2 extends TimedTask {
    public final TaskItem task;
    public final Continuation3 executor;

    public TimedTask2(TaskItem taskItem, long j, Continuation3 continuation3) {
        super(j);
        this.task = taskItem;
        this.executor = continuation3;
    }

    @Override
    public final void run() {
        this.executor.execute(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.executor;
    }
}
