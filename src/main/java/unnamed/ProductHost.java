package unnamed;

/** The side that product tasks report to when they run on the product syncer's executor. */
public interface ProductHost {
    void onTaskRun(TaskRequest request, boolean retry, int priority);
}
