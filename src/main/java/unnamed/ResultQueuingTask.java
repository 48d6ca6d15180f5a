/*
 * A timed item that, when its delay is asked for, runs the producer once and queues the outcome,
 * but only if the sink still lists the producer as active.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ResultQueuingTask extends TimedItem {
	public final ResultProducer task;
	public final TaskResultSink resultQueues;

	public ResultQueuingTask(String nonNullName, ResultProducer task, TaskResultSink resultQueues) {
		super(nonNullName, true);
		this.task = task;
		this.resultQueues = resultQueues;
	}

    @Override
    public long getDelay() {
        try {
            ResultProducer task = this.task;
            TaskResult localDataSource;
            try {
                localDataSource = task.produce();
            } catch (Throwable t) {
                // A failing producer gives a TaskResult that carries the throwable, so the failure
                // is queued like any other result rather than thrown.
                localDataSource = new TaskResult(task, t, 2);
            }

            TaskResultSink resultQueues = this.resultQueues;
            // Results of producers no longer in activeTasks are thrown away.
            if (((CopyOnWriteArrayList) resultQueues.activeTasks).contains(task)) {
                ((LinkedBlockingDeque) resultQueues.results).put(localDataSource);
            }
            // Returns -1 once the single run is done.
            return -1;
        } catch (Throwable throwable) {
            // An InterruptedException from put comes out unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
