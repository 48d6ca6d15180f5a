package unnamed;

/**
 * The outcome of one finished task: the task, the failure it ended with (or null) and its code.
 */
public final class TaskResult {
    public final Object task;
    public final Throwable failure;
    public final int code;

    public TaskResult(Object task, Throwable failure, int code) {
        this.task = task;
        this.failure = failure;
        this.code = code;
    }
}
