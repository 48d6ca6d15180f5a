package unnamed;

/** Runs one task request for its host, with the retry flag and priority it was queued with. */
public final class ProductTask implements Runnable {
    public final ProductHost host;
    public final TaskRequest request;
    public final boolean retry;
    public final int priority;

    public ProductTask(ProductHost host, TaskRequest request, boolean retry, int priority) {
        this.host = host;
        this.request = request;
        this.retry = retry;
        this.priority = priority;
    }

    @Override
    public void run() {
        host.onTaskRun(request, retry, priority);
    }
}
