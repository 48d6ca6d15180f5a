package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Runs queued sink tasks on an executor, a few at a time: when one finishes it leaves the running
 * set and the next waiting one starts (DispatchTask4 kind 20 runs each).
 */
public final class TaskQueue {
    public final Executor executor;
    public final int maxConcurrent;
    public final Set<ResponseSink> running = new HashSet<>();
    public final ArrayDeque<ResponseSink> waiting = new ArrayDeque<>();

    public TaskQueue(Executor executor, int maxConcurrent) {
        this.executor = executor;
        this.maxConcurrent = maxConcurrent;
    }

    public void onTaskFinished(ResponseSink finished) {
        ResponseSink next = null;
        synchronized (this) {
            running.remove(finished);
            if (running.size() < maxConcurrent && !waiting.isEmpty()) {
                next = waiting.poll();
                running.add(next);
            }
        }
        if (next != null) {
            executor.execute(new DispatchTask4((byte) 20, this, next, false));
        }
    }
}
