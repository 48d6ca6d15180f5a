package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the results of several tasks as they finish; count is how many have reported.
 */
public final class ResultAggregator {
    public final Object lock = new Object();
    public final List<TaskResult> results = new ArrayList<>();
    public int count;

    public void deliver(TaskResult result) {
        synchronized (lock) {
            results.add(result);
        }
    }
}
