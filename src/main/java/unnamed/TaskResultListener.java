package unnamed;

/**
 * Hears each finished task's result.
 */
public interface TaskResultListener {
    void onResult(TaskResult result);
}
