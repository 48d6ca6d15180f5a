/*
 * Reacts to work state notifications by running a TaskRunner2 on the given executor, built from
 * the work id plus the shared task list, request builder and database; each notification starts a
 * separate job.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener
    implements StateListener {

    public final RequestBuilder config;
    public final WorkDatabase database;
    public final Executor executor;
    public final List tasks;

    public WorkExecutionListener(Executor executor, List tasks, RequestBuilder requestBuilder, WorkDatabase database) {
        this.executor = executor;
        this.tasks = tasks;
        this.config = requestBuilder;
        this.database = database;
    }

    @Override
    public final void notifyState(WorkGenerationalId workIdentity, boolean sleepUntilComplete) {
        // Byte 15 is passed through as given, and the sleepUntilComplete flag is not forwarded to
        // the job.
        TaskRunner2 job = new TaskRunner2(
            tasks,
            workIdentity,
            config,
            database,
            (byte) 15
        );
        executor.execute(job);
    }

}
